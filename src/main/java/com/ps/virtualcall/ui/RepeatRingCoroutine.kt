/*
 * Rings again after a rejection while repeatCount allows, taking one from the count each time.
 */
package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.delay

suspend fun repeatRing(
    callInfo: CallInfoBean,
    binding: CallPhoneHuaweiBinding,
    root: View,
    mainActivity: MainActivity,
    vibratorState: MutableState<Vibrator>,
    mediaPlayerState: MutableState<MediaPlayer>
) {
    val repeatCount = callInfo.repeatCount
    // A null count means no repeat, the same as zero or less.
    if (repeatCount != null) {

        if (repeatCount <= 0) {
            return
        }
        // 等待再响
        delay(callInfo.delayTime!!)
        // 减少一次循环
        callInfo.repeatCount = callInfo.repeatCount!! - 1
        // The count lives on the shared CallInfoBean, so a count of 2 gives two more rings across
        // later rejections; the third rejection sees 0 and returns.
        startRinging(
            root, mainActivity, callInfo, vibratorState, mediaPlayerState, binding.answerLayout
        )
    }
}
