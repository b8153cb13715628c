/*
 * Answers the call. It stops vibration, shows the time text at 00:00 and launches the timer. Then
 * it replaces whatever the shared player held with the call's voice clip, looped. The function
 * does not suspend, so it runs straight through, including the blocking prepare.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.ui.CallTimerLoopCoroutine
import app.ui.NoOpCompletionListener
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun playVoice(
    binding: CallPhoneHuaweiBinding,
    vibratorState: MutableState<Vibrator>,
    lifecycleScope: CoroutineScope,
    mediaPlayerState: MutableState<MediaPlayer>,
    callInfo: CallInfoBean,
    mainActivity: MainActivity
) {
    val tvTime: TextView = binding.timeText
    vibratorState.value.cancel()
    tvTime.visibility = View.VISIBLE
    tvTime.text = "00:00"
    // 通话计时
    lifecycleScope.launch { CallTimerLoopCoroutine(tvTime) }

    // 设置扬声器
    mediaPlayerState.value.setAudioStreamType(AudioManager.STREAM_MUSIC)

    // 播放
    mediaPlayerState.value.stop()
    mediaPlayerState.value.reset()

    // A non-zero voice is used as a raw resource id inside an android.resource URI; zero falls
    // back to voicePath as a path or URI string.
    if (callInfo.voice != 0) {
        val uri: Uri = Uri.parse("android.resource://" + mainActivity.packageName + "/" + callInfo.voice.toString())
        mediaPlayerState.value.setDataSource(mainActivity, uri)
    } else {
        val uri = callInfo.voicePath
        mediaPlayerState.value.setDataSource(uri)
    }
    // Overrides the STREAM_MUSIC set above: outPlay picks the music stream, otherwise the
    // voice-call stream; it only takes effect if set before prepare.
    mediaPlayerState.value.setAudioStreamType(if (callInfo.outPlay) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL)

    mediaPlayerState.value.isLooping = true

    mediaPlayerState.value.prepare()
    mediaPlayerState.value.start()

    mediaPlayerState.value.setOnCompletionListener(
        NoOpCompletionListener()
    )
}
