/*
 * Undoes the call page's window changes once the page leaves composition, and silences it.
 */
package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.device.WindowInsetsHelper

import com.ps.virtualcall.MainActivity

/**
 * Returned as the cleanup of a disposable effect; all four values are the page's own, held until
 * dispose runs.
 */
class CallOppoDisposeResult(
    val insetsController: WindowInsetsControllerCompat,
    val activity: MainActivity,
    val mediaPlayer: MutableState<MediaPlayer>,
    val vibrator: MutableState<Vibrator>
) : DisposableEffectResult {
    override fun dispose() {
        // Content draws behind the system bars again, reversing the page's
        // setDecorFitsSystemWindows(true), and both bars come back.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        insetsController.show(
            WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.statusBars()
        )
        WindowInsetsHelper.applyTransparentStatusBar(activity)
        // Release stops the player in any state and frees it; the page does not use it again.
        mediaPlayer.value.release()
        // Vibration is cancelled last, after the player is freed.
        vibrator.value.cancel()
    }
}
