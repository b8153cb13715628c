/*
 * Shows elapsed call time in a TextView as mm:ss, first 00:01 after one second, then once a second
 * until the coroutine is cancelled.
 */
package app.ui

import android.widget.TextView

class ElapsedTimerUpdater(private val view: TextView) {
    suspend fun run() {
        kotlinx.coroutines.delay(1000)
        var seconds: Long = 0
        while (true) {
            seconds++
            val min = String.format("%02d", seconds / 60)
            val sec = String.format("%02d", seconds % 60)
            view.text = "$min:$sec"
            kotlinx.coroutines.delay(1000)
        }
    }
}
