/*
 * Turns taps on the call screen into answer and hang-up actions. onTouch records the time and
 * position of each press. On release, it treats the gesture as a tap only if it lasted under 500
 * ms and moved under 20 pixels on each axis, and where the tap lands, measured against
 * statusIcon's size, picks the action. Answering swaps the ringing layout for the in-call layout,
 * starts a timer and plays the call voice on the shared player. Hanging up restores the idle look
 * and can schedule another ring through the scope.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import app.ui.CallXiaomiTimerUpdater
import app.ui.NoOpCompletionListener
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneXiaomiBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TouchHandler(private val binding: CallPhoneXiaomiBinding,
                   val scope: CoroutineScope,
                   private val callInfoBean: CallInfoBean,
                   val mVibrator: MutableState<Vibrator>,
                   private val mMediaPlayer: MutableState<MediaPlayer>,
                   val context: MainActivity, val view: View) :
    View.OnTouchListener {
    /**
     * Set on every ACTION_DOWN and read on the next ACTION_UP; an UP with no DOWN before it
     * compares against 0, so its time difference is huge and it never counts as a tap.
     */
    private var lastTouchTime: Long = 0
    private var downX: Float = 0f
    private var downY: Float = 0f

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                downX = event.x;
                downY = event.y;
            }

            MotionEvent.ACTION_UP -> {
                // 计算时间间隔
                val currentTime: Long = System.currentTimeMillis()
                val timeDifference: Long = currentTime - lastTouchTime
                // 计算方向距离
                if (timeDifference < 500 && Math.abs(event.x - downX) < 20 && Math.abs(event.y - downY) < 20){
                    // 接听
                    if (event.y > (binding.statusIcon.height / 2) && (event.x > binding.statusIcon.width / 3) && (event.x < (binding.statusIcon.width * 2 / 3))) {
                        binding.answerLayout.setVisibility(View.VISIBLE)
                        binding.hangupLayout.setVisibility(View.VISIBLE)
                        binding.statusIcon.visibility = View.GONE;
                        // The answer work runs in a coroutine on the given scope, and the timer is
                        // launched as its own coroutine, so whatever start does runs apart from
                        // the player setup below.
                        scope.launch {
                            val timeText = binding.timeText
                            mVibrator.value.cancel()
                            timeText.setVisibility(View.VISIBLE)
                            timeText.setText("00:00")
                            scope.launch { CallXiaomiTimerUpdater(timeText).start() }
                            mMediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            mMediaPlayer.value.stop()
                            mMediaPlayer.value.reset()
                            // A non-zero voice is used as a raw resource id inside an
                            // android.resource URI; zero selects the voicePath string instead.
                            if (callInfoBean.voice != 0) {
                                mMediaPlayer.value.setDataSource(
                                    context,
                                    Uri.parse("android.resource://${context.packageName}/${callInfoBean.voice}")
                                )
                            } else {
                                mMediaPlayer.value.setDataSource(callInfoBean.voicePath)
                            }
                            // This second stream choice overrides the first one: outPlay sends the
                            // voice to the music stream, and otherwise it goes to the voice-call
                            // stream.
                            mMediaPlayer.value.setAudioStreamType(
                                if (callInfoBean.outPlay) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL
                            )
                            // Looping keeps the voice repeating until a hang-up stops the player.
                            mMediaPlayer.value.isLooping = true
                            mMediaPlayer.value.prepare()
                            mMediaPlayer.value.start()
                            mMediaPlayer.value.setOnCompletionListener(NoOpCompletionListener())
                        }
                    }// 挂断
                    else if ((event.y > (binding.statusIcon.height / 2)) && (event.x < (binding.statusIcon.width / 3))) {
                        val rl = binding.answerLayout
                        stopCallEffects(
                            context,
                            view,
                            mMediaPlayer,
                            mVibrator,
                            rl
                        )
                        // Another ring is scheduled only when delayTime is positive and
                        // repeatCount is above zero. For example, repeatCount 2 with delayTime
                        // 5000 gives two more rings, each starting 5 s after a hang-up; the third
                        // hang-up finds the count at 0 and ends the cycle.
                        if (callInfoBean.delayTime != null && callInfoBean.delayTime!! > 0) {
                            scope.launch {
                                if (callInfoBean.repeatCount == null || callInfoBean.repeatCount!! <= 0) {
                                    return@launch
                                }
                                delay(callInfoBean.delayTime!!)
                                // The count drops after the wait, just before the ring starts, and
                                // is written back to the shared bean, so later hang-ups see the
                                // lower value.
                                callInfoBean.repeatCount = callInfoBean.repeatCount!! - 1
                                startXiaomiCallEffects(
                                    view,
                                    context,
                                    callInfoBean,
                                    mVibrator,
                                    mMediaPlayer,
                                    binding.answerLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        // Returning true consumes every event, including moves, so the view keeps receiving the UP
        // that follows each DOWN.
        return true
    }
}
