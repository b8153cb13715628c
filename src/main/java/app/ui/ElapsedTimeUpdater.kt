/*
 * Shows the time since start in a TextView as mm:ss, updating every second until the calling
 * coroutine is cancelled.
 */
package app.ui

import android.widget.TextView
import kotlinx.coroutines.delay

/** 计时器：每秒刷新一次 mm:ss */
class ElapsedTimeUpdater(
    private val timerText: TextView
) {
    suspend fun run() {
        var elapsedSeconds = 0L
        delay(1000L)
        while (true) {
            elapsedSeconds += 1L
            // Minutes are not wrapped into hours: 3725 seconds shows 62:05.
            val minutes = String.format("%02d", elapsedSeconds / 60)
            val seconds = String.format("%02d", elapsedSeconds % 60)
            timerText.text = "$minutes:$seconds"
            delay(1000L)
        }
    }
}
