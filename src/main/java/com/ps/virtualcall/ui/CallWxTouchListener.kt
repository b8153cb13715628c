/*
 * Turns taps on the call screen into answer and hang-up actions. ACTION_DOWN stores the time and
 * position, and ACTION_UP counts as a tap only when it comes soon after and close by. The tap's x,
 * compared with half of backgroundImage's width, picks the action. Answering shows the in-call
 * controls, starts a timer and loops the call voice on the shared MediaPlayer. Hanging up resets
 * the screen through resetWxCallScreen and, while a repeat count remains, rings again after
 * delayTime through startWxCallEffects.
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
import com.ps.virtualcall.databinding.CallWxBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.CallTimerCoroutine
import app.ui.NoOpCompletionListener
import kotlin.math.abs

class CallWxTouchListener(
    private val dataBinding: CallWxBinding,
    private val scope: CoroutineScope,
    private val callInfo: CallInfoBean,
    private val vibratorState: MutableState<Vibrator>,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val activity: MainActivity,
    private val decorView: View,
) : View.OnTouchListener {

    /**
     * Set on ACTION_DOWN and read on ACTION_UP to tell a tap from a long press or a drag.
     */
    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View?, e: MotionEvent): Boolean {
        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = e.x
                downY = e.y
            }

            MotionEvent.ACTION_UP -> {
                // Example: an up 300 ms after the down and 10 px away is a tap; at 500 ms or more,
                // or at 20 px or more on either axis, the gesture does nothing.
                val isClick = System.currentTimeMillis() - downTime < 500
                    && abs(e.x - downX) < 20 && abs(e.y - downY) < 20

                if (isClick) {
                    when {
                        // The right half of backgroundImage's width answers and the left half hangs up;
                        // an x exactly at the midpoint does neither.
                        e.x > dataBinding.backgroundImage.width / 2 -> {
                            dataBinding.answerLayout.visibility = View.VISIBLE
                            dataBinding.hangupLayout.visibility = View.VISIBLE
                            dataBinding.backgroundImage.visibility = View.GONE
                            scope.launch {
                                val statusText = dataBinding.statusText
                                vibratorState.value.cancel()
                                statusText.visibility = View.VISIBLE
                                statusText.text = "00:00"
                                // The timer runs in its own coroutine, so the playback setup below
                                // goes on without waiting for it.
                                scope.launch { CallTimerCoroutine(statusText) }
                                mediaPlayerState.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                mediaPlayerState.value.stop()
                                mediaPlayerState.value.reset()
                                // A nonzero voice is played as a raw resource id; zero falls back
                                // to the file path in voicePath.
                                if (callInfo.voice != 0) {
                                    mediaPlayerState.value.setDataSource(activity, Uri.parse("android.resource://" + activity.packageName + "/" + callInfo.voice))
                                } else {
                                    mediaPlayerState.value.setDataSource(callInfo.voicePath)
                                }
                                // The stream type is set again here, before prepare(), so that
                                // outPlay picks the music stream and otherwise the voice-call
                                // stream is used.
                                mediaPlayerState.value.setAudioStreamType(if (callInfo.outPlay == true)AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL)
                                mediaPlayerState.value.isLooping = true
                                mediaPlayerState.value.prepare()
                                mediaPlayerState.value.start()
                                mediaPlayerState.value.setOnCompletionListener(NoOpCompletionListener())
                            }
                        }
                        e.x < dataBinding.backgroundImage.width / 2 -> {
                            resetWxCallScreen(activity, decorView, mediaPlayerState, vibratorState, dataBinding.answerLayout)
                            // 如果设置了智能连拨，再来一次
                            if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
                                scope.launch {
                                    // repeatCount is checked before the wait and decremented on
                                    // the shared callInfo after it, so the count carries across
                                    // hang-ups: with 2, the first two hang-ups each ring again and
                                    // the third only resets.
                                    if (callInfo.repeatCount == null || callInfo.repeatCount!! <= 0) {
                                        return@launch
                                    }
                                    val delayTime = callInfo.delayTime!!
                                    delay(delayTime)
                                    callInfo.repeatCount = callInfo.repeatCount!! - 1
                                    startWxCallEffects(decorView, activity, callInfo, vibratorState, mediaPlayerState, dataBinding.answerLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, makes the view deliver the later
        // ACTION_UP to this listener.
        return true
    }
}
