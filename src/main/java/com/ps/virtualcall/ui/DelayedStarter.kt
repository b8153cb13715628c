/*
 * Waits callInfo.delayTime milliseconds, then shows the incoming-call screen with its ring and
 * vibration.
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

suspend fun startDelayed(
    callInfo: CallInfoBean,
    binding: CallPhoneOppoBinding,
    decorView: View,
    activity: MainActivity,
    vibrator: MutableState<Vibrator>,
    mediaPlayer: MutableState<MediaPlayer>
) {
    // delayTime must be non-null here, or the !! throws before anything is shown.
    delay(callInfo.delayTime!!)
    startCallUi(decorView, activity, callInfo, vibrator, mediaPlayer, binding.answerLayout)
}
