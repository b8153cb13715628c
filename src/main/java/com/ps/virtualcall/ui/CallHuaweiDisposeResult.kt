/*
 * Undoes what the call page did to the window and stops its sound and vibration once the page
 * leaves composition; the page returns an instance from its DisposableEffect.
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
 * 用来在recomposable的dispose()中做清除的事情
 */
class CallHuaweiDisposeResult(
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val mainActivity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : DisposableEffectResult {
    override fun dispose() {
        // Reverses the page's setDecorFitsSystemWindows(true), so content draws behind the system
        // bars again.
        WindowCompat.setDecorFitsSystemWindows(mainActivity.window, false)
        windowInsetsController.show(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()
        )
        WindowInsetsHelper.applyTransparentStatusBar(mainActivity)
        // Release stops the player in any state and frees it; the page does not use it again.
        mediaPlayerState.value.release()
        // Cancel also ends the repeating pattern that startRinging starts with repeat index 0.
        vibratorState.value.cancel()
    }

}
