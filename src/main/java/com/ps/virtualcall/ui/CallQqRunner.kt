package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.databinding.CallQqBinding
import com.ps.virtualcall.model.CallInfoBean
import kotlinx.coroutines.delay

/** Rings the QQ call at the chosen time (epoch ms); a time already past rings at once. */
class CallQqAtTimeRunner(val callInfo: CallInfoBean, private val binding: CallQqBinding, private val view: View, val activity: MainActivity, private val vibrator: MutableState<Vibrator>, private val mediaPlayer: MutableState<MediaPlayer>) {
    suspend fun run() {
        delay(callInfo.atTime!! - System.currentTimeMillis())
        startQqCallEffects(view, activity, callInfo, vibrator, mediaPlayer, binding.answerLayout)
    }
}

/** Rings the QQ call after the chosen delay (ms). */
class CallQqDelayRunner(val callInfo: CallInfoBean, private val binding: CallQqBinding, private val view: View, val activity: MainActivity, private val vibrator: MutableState<Vibrator>, private val mediaPlayer: MutableState<MediaPlayer>) {
    suspend fun run() {
        delay(callInfo.delayTime!!)
        startQqCallEffects(view, activity, callInfo, vibrator, mediaPlayer, binding.answerLayout)
    }
}
