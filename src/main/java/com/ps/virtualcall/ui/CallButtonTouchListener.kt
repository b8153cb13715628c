package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Treats the call layout as one touch surface, with the answer and reject areas derived from the
 * size of statusIcon.
 */
class CallButtonTouchListener(
    private val binding: CallPhoneHuaweiBinding,
    private val lifecycleScope: CoroutineScope,
    private val callInfo: CallInfoBean,
    private val vibratorState: MutableState<Vibrator>,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val mainActivity: MainActivity,
    private val root: View
) : View.OnTouchListener {
    private var startTime: Long = 0
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()

    /**
     * Returns true for every event, so the view's own click handling never runs.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis()
            downX = event.x
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP) {
            val endTime = System.currentTimeMillis()
            val offsetX = Math.abs(event.x - downX)
            val offsetY = Math.abs(event.y - downY)
            // A tap counts only if released within 500 ms and moved less than 20 px on each axis.
            // It must land in the lower half of statusIcon: right of two thirds of the width answers,
            // left of one third rejects, and the middle third does nothing.
            if (endTime - startTime < 500 && offsetX < 20f && offsetY < 20f) {
                // 单击事件，判断如果是点了右下角接听那么播放音乐
                if (event.y > binding.statusIcon.height / 2 && event.x > binding.statusIcon.width * 2 / 3) {
                    // 显示控制接听按钮
                    binding.answerLayout.visibility = View.VISIBLE
                    binding.hangupLayout.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.GONE

                    // 播放语音
                    lifecycleScope.launch {
                        playVoice(
                            binding,
                            vibratorState,
                            lifecycleScope,
                            mediaPlayerState,
                            callInfo,
                            mainActivity
                        )
                    }
                } else if (event.y > binding.statusIcon.height / 2 && event.x < binding.statusIcon.width / 3) {
                    // 左下角拒接，恢复屏幕
                    restoreScreen(
                        mainActivity,
                        root,
                        mediaPlayerState,
                        vibratorState,
                        binding.answerLayout
                    )
                    // A reject rings again only when delayTime is positive, and repeatRing then
                    // stops once repeatCount is null or used up.
                    if (callInfo.delayTime != null && callInfo.delayTime!! > 0) {
                        // 挂掉之后再打进来时，实行延迟
                        lifecycleScope.launch {
                            repeatRing(
                                callInfo,
                                binding,
                                root,
                                mainActivity,
                                vibratorState,
                                mediaPlayerState
                            )
                        }
                    }

                }
            }
        }
        return true
    }
}
