/*
 * Turns taps into answer and hang-up actions for the call page. A tap in the lower band answers:
 * the answer and hang-up layouts appear, vibration stops, a timer starts and the bean's voice clip
 * plays in a loop. A tap in the upper band hangs up through stopCallAndRestoreUi and, when the
 * bean has a positive delay and repeats left, schedules another ring through showIncomingCall.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneVivoBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ElapsedTimerUpdater
import app.ui.NoOpCompletionListener

/**
 * A tap counts only if it is released within 500 ms and moves under 20 px on each axis. Its
 * position is compared against statusIcon's size.
 */
class CallVivoTouchListener(
    private val binding: CallPhoneVivoBinding,
    private val scope: CoroutineScope,
    private val bean: CallInfoBean,
    private val vibrator: MutableState<Vibrator>,
    private val mediaPlayer: MutableState<MediaPlayer>,
    private val context: MainActivity,
    private val windowDecorView: View
) : View.OnTouchListener {
    /**
     * Set on ACTION_DOWN and read on ACTION_UP; other actions such as MOVE or CANCEL leave these
     * values untouched.
     */
    private var downTime = 0L
    private var startX = 0f
    private var startY = 0f

    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            startX = e.x
            startY = e.y
        } else if (e.action == MotionEvent.ACTION_UP) {
            val upTime = System.currentTimeMillis()
            val offsetX = Math.abs(e.x - startX)
            val offsetY = Math.abs(e.y - startY)
            if (upTime - downTime < 500 && offsetX < 20 && offsetY < 20) {
                // Bands use integer division on statusIcon's size: for a 400 px tall, 300 px wide
                // icon, y above 300 with x between 75 and 225 answers, y below 100 in the same x
                // range hangs up, and the middle band does nothing.
                if (e.y > 3 * binding.statusIcon.height / 4
                    && e.x > binding.statusIcon.width / 4
                    && e.x < 3 * binding.statusIcon.width / 4) {
                        binding.answerLayout.visibility = View.VISIBLE
                        binding.hangupLayout.visibility = View.VISIBLE
                        binding.statusIcon.visibility = View.GONE
                        scope.launch {
                            val tvTime : TextView = binding.timeText
                            vibrator.value.cancel()
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = "00:00"
                            // Launched separately so the timer keeps running while the player is
                            // set up and after this coroutine ends.
                            scope.launch { ElapsedTimerUpdater(tvTime).run() }
                            mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            mediaPlayer.value.stop()
                            mediaPlayer.value.reset()
                            // A non-zero voice is read as a raw resource id and loaded through an
                            // android.resource URI; zero falls back to the file path in voicePath.
                            if (bean.voice != 0) {
                                mediaPlayer.value.setDataSource(context, Uri.parse("android.resource://" + context.packageName + "/" + bean.voice))
                            } else {
                                mediaPlayer.value.setDataSource(bean.voicePath)
                            }
                            // Overrides the MUSIC stream set above: outPlay keeps the music
                            // stream, otherwise the voice-call stream is used.
                            if (bean.outPlay) mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC) else mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
                            mediaPlayer.value.isLooping = true // 设置循环
                            mediaPlayer.value.prepare()
                            mediaPlayer.value.start()
                            mediaPlayer.value.setOnCompletionListener(NoOpCompletionListener())
                        }
                    } else if (e.y < binding.statusIcon.height / 4
                    && e.x > binding.statusIcon.width / 4
                    && e.x < 3 * binding.statusIcon.width / 4
                ) {
                    stopCallAndRestoreUi(context,windowDecorView,mediaPlayer,vibrator,binding.answerLayout)
                    // With delayTime 5000 and repeatCount 2, each hang-up rings again after 5 s
                    // and takes one off the count, so two more rings follow and the third hang-up
                    // ends it.
                    if (bean.delayTime != null && bean.delayTime!! > 0) {
                        scope.launch {
                            if (bean.repeatCount == null || bean.repeatCount!! <= 0) return@launch
                            delay(bean.delayTime!!)
                            bean.repeatCount = bean.repeatCount!! - 1
                            showIncomingCall(windowDecorView, context, bean, vibrator,mediaPlayer, binding.answerLayout)
                        }
                    }
                }
            }
        }
        // Consumes every event, so the view's own click handling never sees them.
        return true
    }
}
