/*
 * Shows elapsed call time in textView as two-digit mm:ss, updating once a second from one second
 * in, until the coroutine is cancelled.
 */
package app.ui

import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun CallTimerLoopCoroutine(textView: TextView) {
    var elapsedSeconds = 0L

    delay(1000L)
    while (true) {
        val seconds = arrayOfNulls<Any>(1)
        val minutes = arrayOfNulls<Any>(1)

        elapsedSeconds++
        minutes[0] = elapsedSeconds / 60
        // Minutes never wrap, so 3725 seconds shows as 62:05.
        val minStr = String.format("%02d", *minutes)

        seconds[0] = elapsedSeconds % 60
        val secStr = String.format("%02d", *seconds)

        val result = minStr + ":" + secStr
        textView.setText(result)
        delay(1000L)
    }
}
