/*
 * Counts elapsed seconds in a TextView as mm:ss, ticking once per second until its coroutine is
 * cancelled.
 */
package app.ui

import android.widget.TextView
import kotlinx.coroutines.delay

/** 计时器：每秒刷新一次 mm:ss */
class CallTimerUpdater(
    private val timerText: TextView
) {

    suspend fun run() {
        var elapsedSeconds = 0L
        // The first tick shows 00:01 after one second; 75 seconds shows 01:15.
        delay(1000L)
        while (true) {
            elapsedSeconds++
            val minutes = String.format("%02d", elapsedSeconds / 60)
            val seconds = String.format("%02d", elapsedSeconds % 60)
            timerText.text = "$minutes:$seconds"
            delay(1000L)
        }
    }
}
