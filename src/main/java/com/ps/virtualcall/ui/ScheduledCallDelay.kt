/*
 * Waits delayTime milliseconds from the moment it is called, then rings the call page through
 * showIncomingCall.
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

suspend fun scheduledCallDelay(bean: CallInfoBean,
                               binding: CallPhoneVivoBinding,
                               windowDecorView: View,
                               context: MainActivity,
                               vibrator: MutableState<Vibrator>,
                               mediaPlayer: MutableState<MediaPlayer>
                               ){
    // delayTime must be non-null or this throws; zero or a negative value rings at once, and
    // cancelling the calling coroutine during the wait skips the ring.
    val relativeDelayMs: Long = bean.delayTime!!
    delay(relativeDelayMs)
    showIncomingCall(windowDecorView, context, bean, vibrator, mediaPlayer, binding.answerLayout)
}
