/*
 * Restores the window and stops sound when the call page's DisposableEffect leaves composition. It
 * shows the status and navigation bars again, reapplies the transparent status bar, releases the
 * ringer and cancels vibration.
 */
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

class CallVivoDisposeResult(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayerState: MutableState<MediaPlayer>,
    private val vibratorState: MutableState<Vibrator>
) : DisposableEffectResult {
    override fun dispose() {
        // CallVivoPage set this to true while shown; false lets content draw under the system bars
        // again.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        insetsController.show(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()
        )
        WindowInsetsHelper.applyTransparentStatusBar(activity)
        // Release stops the player in any state and frees it; the page does not use it again.
        mediaPlayerState.value.release()
        vibratorState.value.cancel()
    }
}
