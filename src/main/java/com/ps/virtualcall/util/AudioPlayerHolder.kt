package com.ps.virtualcall.util

import android.media.MediaPlayer
import com.ps.virtualcall.MainActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One income voice: text "W-105" (W WeChat, Z Alipay, then the amount) is spoken as "W一百零五元",
 * built from the asset clips by NumberSpeechAudio and played once.
 */
class AudioPlayerHolder : Runnable {
    var text: String = ""
    var activity: MainActivity? = null
    var mediaPlayer: MediaPlayer? = null

    /** Set by the starter before the task runs; cleared when the voice has played. */
    @Volatile
    var isRunning = false

    override fun run() {
        val activity = activity!!
        try {
            val spoken = text.substringBefore("-") + toSpoken(text.substringAfter("-")) + "元"
            val file = NumberSpeechAudio(activity, spoken).buildAudioFile()!!
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.path)
                setOnCompletionListener {
                    isRunning = false
                    activity.viewModel.playingState.value = false
                }
                prepare()
                start()
            }
            activity.viewModel.playingState.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            isRunning = false
        }
    }

    companion object {
        /** The income voice task being played, one at a time. */
        @Volatile
        var current: AudioPlayerHolder? = null
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        private const val DIGITS = "零一二三四五六七八九"
        private val UNITS = arrayOf("", "十", "百", "千")
        private val GROUP_UNITS = arrayOf("", "万", "亿")

        /** An amount as it is read in Chinese: "105" 一百零五, "10.5" 十点五, "100000001" 一亿零一. */
        fun toSpoken(amount: String): String {
            val whole = amount.substringBefore(".").ifEmpty { "0" }.toLong()
            val fraction = amount.substringAfter(".", "").trimEnd('0')
            val spoken = StringBuilder(integer(whole))
            if (fraction.isNotEmpty()) {
                spoken.append('点')
                fraction.forEach { spoken.append(DIGITS[it - '0']) }
            }
            return spoken.toString()
        }

        private fun integer(value: Long): String {
            if (value == 0L) return "零"
            val groups = generateSequence(value) { it / 10000 }.takeWhile { it > 0 }.map { (it % 10000).toInt() }.toList()
            val spoken = StringBuilder()
            var zero = false
            for (i in groups.indices.reversed()) {
                val group = groups[i]
                if (group == 0) {
                    zero = spoken.isNotEmpty()
                    continue
                }
                if (spoken.isNotEmpty() && (zero || group < 1000)) spoken.append('零')
                spoken.append(section(group)).append(GROUP_UNITS[i])
                zero = false
            }
            // 10-19 are read 十, 十一 ... without the leading 一.
            return if (spoken.startsWith("一十")) spoken.substring(1) else spoken.toString()
        }

        /** A group of four digits, 1..9999. */
        private fun section(group: Int): String {
            val spoken = StringBuilder()
            var zero = false
            var divisor = 1000
            for (unit in 3 downTo 0) {
                val digit = group / divisor % 10
                if (digit == 0) {
                    zero = spoken.isNotEmpty()
                } else {
                    if (zero) spoken.append('零')
                    spoken.append(DIGITS[digit]).append(UNITS[unit])
                    zero = false
                }
                divisor /= 10
            }
            return spoken.toString()
        }
    }
}
