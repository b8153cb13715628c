package com.ps.virtualcall.ui

import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import app.device.WindowInsetsHelper

/**
 * statusState must hold a MediaPlayer and navState a Vibrator, or dispose() throws
 * ClassCastException.
 */
class StatusBarRestoreResult(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val statusState: MutableState<*>,
    private val navState: MutableState<*>
) : DisposableEffectResult {
    override fun dispose() {
        // Reverses the true set on entry, so content draws behind the bars again.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        insetsController.show(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()
        )
        WindowInsetsHelper.applyTransparentStatusBar(activity)
        // Release stops the player in any state and frees it; the page does not use it again.
        (statusState.value as MediaPlayer).release()
        (navState.value as Vibrator).cancel()
    }
}
