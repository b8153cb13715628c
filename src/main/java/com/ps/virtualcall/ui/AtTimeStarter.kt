/*
 * Waits until the call's scheduled clock time, then shows the incoming-call screen with its ring
 * and vibration.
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

suspend fun startAtTime(
    callInfo: CallInfoBean,
    binding: CallPhoneOppoBinding,
    decorView: View,
    activity: MainActivity,
    vibrator: MutableState<Vibrator>,
    mediaPlayer: MutableState<MediaPlayer>
) {
    // atTime must be non-null; a time already past gives a zero or negative delay, which returns
    // at once.
    delay(callInfo.atTime!! - System.currentTimeMillis())
    startCallUi(decorView, activity, callInfo, vibrator, mediaPlayer, binding.answerLayout)
}
