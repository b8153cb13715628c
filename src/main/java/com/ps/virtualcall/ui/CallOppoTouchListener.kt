/*
 * Turns taps on the call screen into answer or decline actions. A touch counts as a tap only when
 * release comes soon after press and close to where it began. Where the tap lands, measured
 * against statusIcon's size, picks the action. A right-side tap launches answerCall. A left-side
 * tap stops the call UI and may schedule a repeat call through repeatCall.
 */
package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.MutableState

import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * Shares the page's player and vibrator holders, so answer and decline act on the sound that is
 * already playing.
 */
class CallOppoTouchListener(
    private val binding: CallPhoneOppoBinding,
    private val scope: CoroutineScope,
    private val callInfo: CallInfoBean,
    private val vibrator: MutableState<Vibrator>,
    private val mediaPlayer: MutableState<MediaPlayer>,
    private val activity: MainActivity,
    private val decorView: View
) : View.OnTouchListener {
    /**
     * Press time and position, kept between the down and up events of one gesture.
     */
    private var lastDownTime: Long = 0
    private var downX: Float = 0f
    private var downY: Float = 0f
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) { // start gesture
            lastDownTime = System.currentTimeMillis()
            downX = event.x
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) { // end gesture
            // A tap must end within 500 ms and move less than 20 px on each axis; longer presses
            // or drags do nothing.
            if (System.currentTimeMillis() - lastDownTime < 500 && abs(event.x - downX) < 20 && abs(
                    event.y - downY
                ) < 20
            ) {
                // The zones use statusIcon's size with integer division. At 900x400, the lower half
                // is y > 200, the right third is x > 600 and the left third is x < 300.
                if (event.y > binding.statusIcon.height / 2 && event.x > (binding.statusIcon.width * 2 / 3)) {
                    // 点击了右边
                    binding.answerLayout.visibility = View.VISIBLE
                    // The answer and hang-up layouts stay shown and the status icon is hidden
                    // before answering starts.
                    binding.hangupLayout.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.GONE
                    scope.launch {
                        answerCall(
                            binding,
                            vibrator,
                            scope,
                            mediaPlayer,
                            callInfo,
                            activity
                        )
                    }
                } else if (event.y > binding.statusIcon.height / 2 && event.x < (binding.statusIcon.width / 3)) {
                    // Declining passes answerLayout, so stopCallUi also hides it.
                    stopCallUi(
                        activity,
                        decorView,
                        mediaPlayer,
                        vibrator,
                        binding.answerLayout
                    )
                    // A null or non-positive delayTime means no repeat is scheduled.
                    if (callInfo.delayTime == null || callInfo.delayTime!! <= 0) {
                        // 不重复来电
                    } else {
                        // Each decline launches only one repeat; repeatCall itself checks the
                        // remaining count.
                        scope.launch {
                            repeatCall(
                                callInfo,
                                binding,
                                decorView,
                                activity,
                                vibrator,
                                mediaPlayer
                            )
                        }
                    }
                }
            }
        }
        // Every event is consumed, so the view never sees these touches as clicks.
        return true
    }
}
