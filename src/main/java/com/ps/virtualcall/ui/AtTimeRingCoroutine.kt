package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding
import com.ps.virtualcall.databinding.CallPhoneXiaomiBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.delay

suspend fun atTimeRing(
    callInfo: CallInfoBean,
    binding: CallPhoneHuaweiBinding,
    root: View,
    mainActivity: MainActivity,
    vibratorState: MutableState<Vibrator>,
    mediaPlayerState: MutableState<MediaPlayer>
) {
    // atTime is an absolute time in epoch milliseconds and must be set. If it has already passed,
    // waitMillis is negative and delay returns at once, so ringing starts immediately.
    val waitMillis = callInfo.atTime!! - System.currentTimeMillis()
    delay(waitMillis)
    startRinging(
        root, mainActivity, callInfo, vibratorState, mediaPlayerState, binding.answerLayout
    )
}

class AtTimeRingCoroutine(val callInfoBean: CallInfoBean, private val binding: CallPhoneXiaomiBinding, private val view: View, val context: MainActivity, private val mVibrator: MutableState<Vibrator>, private val mMediaPlayer: MutableState<MediaPlayer>) {
    suspend operator fun invoke() {
        // Precondition: atTime is set, else this throws. If the time has already passed, delay
        // returns at once and the call rings immediately.
        val millis = callInfoBean.atTime!! - System.currentTimeMillis()
        delay(millis)
        startXiaomiCallEffects(
            view,
            context, callInfoBean, mVibrator, mMediaPlayer, binding.answerLayout,
        )
    }
}
