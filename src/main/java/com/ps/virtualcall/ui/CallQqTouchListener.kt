/*
 * Interprets taps on the call layout: a quick, nearly stationary tap in the lower right answers,
 * and one in the lower left hangs up. Answering hides the background image, stops vibration,
 * starts a running timer and loops the call audio on the shared player. Hanging up resets the
 * screen and, while repeats remain, schedules ringing to start again after a delay. The player and
 * vibrator are the same remembered instances that the page and its disposal use.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallQqBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ElapsedTimeUpdater
import app.ui.NoOpCompletionListener
import kotlin.math.abs

class CallQqTouchListener(
    private val binding: CallQqBinding,
    private val scope: CoroutineScope,
    private val bean: CallInfoBean,
    private val vibrator: MutableState<Vibrator>,
    private val mediaPlayer: MutableState<MediaPlayer>,
    private val activity: MainActivity,
    private val decorView: View,
) : View.OnTouchListener {
    /**
     * These hold the time and position of the last ACTION_DOWN, which are compared against the
     * matching ACTION_UP.
     */
    private var lastTouchTime = 0L
    private var downX = 0f
    private var downY = 0f
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis()
            downX = event.x
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Only short taps without movement count
            if (System.currentTimeMillis() - lastTouchTime < 500 && abs(event.x - downX) < 20 && abs(event.y - downY) < 20) {
                // Lower right half answers, lower left half hangs up
                if (event.y > (binding.backgroundImage.height) / 2 && event.x > (binding.backgroundImage.width) / 2) {
                    binding.answerLayout.visibility = View.VISIBLE
                    binding.hangupLayout.visibility = View.VISIBLE
                    binding.backgroundImage.visibility = View.GONE
                    scope.launch {
                        val timeText = binding.statusText
                        vibrator.value.cancel()
                        timeText.visibility = View.VISIBLE
                        timeText.text = "00:00"
                        // The timer runs in its own child coroutine, so the audio setup below
                        // proceeds without waiting for it.
                        scope.launch { ElapsedTimeUpdater(timeText).run() }
                        mediaPlayer.value.apply {
                            setAudioStreamType(AudioManager.STREAM_MUSIC)
                            stop()
                            reset()
                            // A nonzero voice is a raw resource id; zero falls back to the
                            // voicePath source.
                            if (bean.voice != 0) {
                                setDataSource(activity, Uri.parse("android.resource://" + activity.packageName + "/" + bean.voice))
                            } else {
                                setDataSource(bean.voicePath)
                            }
                            // When outPlay is set, audio goes to the music stream; otherwise it
                            // goes to the voice-call stream.
                            setAudioStreamType(if (bean.outPlay) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL)
                            isLooping = true
                            prepare()
                            start()
                            setOnCompletionListener(NoOpCompletionListener())
                        }
                    }
                } else if (event.y > (binding.backgroundImage.height) / 2 && event.x < (binding.backgroundImage.width) / 2) {
                    resetQqCallScreen(
                        activity,
                        decorView,
                        mediaPlayer,
                        vibrator,
                        binding.answerLayout
                    )
                    // For example, delayTime 3000 and repeatCount 2 make the first two hang-ups
                    // each restart ringing after 3 seconds, lowering the count to 1 and then 0;
                    // later hang-ups return without ringing. The count is written back to the
                    // shared bean.
                    if (bean.delayTime != null && bean.delayTime!! > 0) {
                        scope.launch {
                            if (bean.repeatCount == null || bean.repeatCount!! <= 0) {
                                return@launch
                            }
                            delay(bean.delayTime!!)
                            bean.repeatCount = bean.repeatCount!!.minus(1)
                            startQqCallEffects(
                                decorView,
                                activity,
                                bean,
                                vibrator,
                                mediaPlayer,
                                binding.answerLayout
                            )
                        }
                    }
                }
            }
        }
        // Consuming every event, including ACTION_DOWN, is what keeps the following ACTION_UP
        // delivered to this listener.
        return true
    }

}
