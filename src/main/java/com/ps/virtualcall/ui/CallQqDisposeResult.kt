/*
 * Tears down the call screen when its composition ends. The window goes back to drawing edge to
 * edge with the navigation and status bars shown, and the helper's transparent status bar is
 * applied. The player and vibrator shared with the page and its touch handling are then released
 * and silenced.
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

class CallQqDisposeResult(
    private val controller: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val mediaPlayer: MutableState<MediaPlayer>,
    private val vibrator: MutableState<Vibrator>
) : DisposableEffectResult {
    override fun dispose() {
        // Undoes the fitting that CallQqPage turns on.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        controller.show(
                    WindowInsetsCompat.Type.navigationBars().or(
                        WindowInsetsCompat.Type.statusBars()
                    )
                )
        WindowInsetsHelper.applyTransparentStatusBar(activity)
        // Release stops the player in any state and frees it; the page does not use it again.
        mediaPlayer.value.release()
        vibrator.value.cancel()
    }
}
