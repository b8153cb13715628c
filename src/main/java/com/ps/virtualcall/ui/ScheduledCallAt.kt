/*
 * Waits until the bean's absolute atTime, in epoch milliseconds as compared with
 * currentTimeMillis, then rings the call page through showIncomingCall.
 */
package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallPhoneVivoBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.delay

suspend fun scheduledCallAt(bean: CallInfoBean,
                            binding: CallPhoneVivoBinding,
                            windowDecorView: View,
                            context: MainActivity,
                            vibrator: MutableState<Vibrator>,
                            mediaPlayer: MutableState<MediaPlayer>){
    // atTime must be set or this throws; a time already past gives a negative wait, which delay
    // treats as none, so the call rings at once.
    val waitMillis : Long = bean.atTime!! - System.currentTimeMillis()
    delay(waitMillis)
    showIncomingCall(windowDecorView, context, bean, vibrator, mediaPlayer, binding.answerLayout)
}
