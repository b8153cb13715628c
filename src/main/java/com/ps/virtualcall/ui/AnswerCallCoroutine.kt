/*
 * Switches a ringing call into the answered state: vibration stops, a timer appears from 00:00,
 * and the shared player swaps the ringtone for the call's voice clip, looped until something else
 * stops it.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.View

import androidx.compose.runtime.MutableState

import app.ui.CallTimerUpdater

import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneOppoBinding
import com.ps.virtualcall.model.CallInfoBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun answerCall(
    binding: CallPhoneOppoBinding,
    vibrator: MutableState<Vibrator>,
    scope: CoroutineScope,
    mediaPlayer: MutableState<MediaPlayer>,
    callInfo: CallInfoBean,
    activity: MainActivity
) {
    val tvTime = binding.timeText
    // 接听，取消震动
    vibrator.value.cancel()
    tvTime.visibility = View.VISIBLE
    tvTime.text = "00:00"
    // The timer runs in its own coroutine, so this function returns without waiting for it.
    scope.launch { CallTimerUpdater(tvTime).run() }
    mediaPlayer.value.setAudioStreamType(AudioManager.STREAM_MUSIC)
    // Stop then reset puts the player back to idle, which it must reach before a new data source
    // can be set.
    mediaPlayer.value.stop()
    mediaPlayer.value.reset()
    // A non-zero voice is used as a raw resource id inside an android.resource URI; zero falls
    // back to the voicePath string.
    if (callInfo.voice != 0) {
        mediaPlayer.value.setDataSource(activity, Uri.parse("android.resource://${activity.packageName}/${callInfo.voice}"))
    } else {
        mediaPlayer.value.setDataSource(callInfo.voicePath)
    }
    // outPlay picks the music stream; otherwise the clip plays on the voice-call stream.
    mediaPlayer.value.setAudioStreamType(if (callInfo.outPlay) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL)
    mediaPlayer.value.isLooping = true
    mediaPlayer.value.prepare()
    mediaPlayer.value.start()
    mediaPlayer.value.setOnCompletionListener {}
}
