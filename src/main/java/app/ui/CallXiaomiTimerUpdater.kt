/*
 * Shows the elapsed time in timerView as mm:ss, ticking once a second (65 seconds shows 01:05)
 * until its coroutine is cancelled.
 */
package app.ui

import android.widget.TextView
import kotlinx.coroutines.delay

class CallXiaomiTimerUpdater(private val timerView: TextView) {

    suspend fun start() {
        var seconds = 0L
        while (true) {
            delay(1000)
            seconds++
            val mins = seconds / 60
            val secs = seconds % 60
            timerView.text = "%02d:%02d".format(mins, secs)
        }
    }
}
