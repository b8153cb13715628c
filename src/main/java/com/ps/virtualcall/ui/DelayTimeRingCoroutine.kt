/*
 * Waits delayTime milliseconds, then puts the call screen into its ringing state through
 * startRinging, using the binding's answerLayout.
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

suspend fun delayTimeRing(
    callInfo: CallInfoBean,
    binding: CallPhoneHuaweiBinding,
    root: View,
    mainActivity: MainActivity,
    vibratorState: MutableState<Vibrator>,
    mediaPlayerState: MutableState<MediaPlayer>
) {
    // delayTime must be non-null, or !! throws; zero or a negative value rings at once.
    delay(callInfo.delayTime!!)
    startRinging(
        root,
        mainActivity,
        callInfo,
        vibratorState,
        mediaPlayerState,
        binding.answerLayout
    )
}
