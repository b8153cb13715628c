/*
 * Rings once more after a declined call, spending one of the call's remaining repeats.
 */
package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View

import androidx.compose.runtime.MutableState

import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean

import kotlinx.coroutines.delay

suspend fun repeatCall(
    callInfo: CallInfoBean,
    binding: CallPhoneOppoBinding,
    decorView: View,
    activity: MainActivity,
    vibrator: MutableState<Vibrator>,
    mediaPlayer: MutableState<MediaPlayer>
) {
    // A null or non-positive count ends the chain without any wait.
    if (callInfo.repeatCount == null) return
    if (callInfo.repeatCount!! <= 0) return
    delay(callInfo.delayTime!!)
    // The count is on the shared CallInfoBean and drops only after the delay, so a count of 2
    // allows two more rings across two declines.
    callInfo.repeatCount = callInfo.repeatCount!! - 1
    startCallUi(decorView, activity, callInfo, vibrator, mediaPlayer, binding.answerLayout)
}
