/*
 * Undoes the call page's window setup and frees its sound and vibration when this effect result is
 * disposed. dispose lets the window draw behind the system bars again, shows both navigation and
 * status bars, and passes the activity to WindowInsetsHelper. It then releases the shared player
 * and cancels vibration.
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

class OnDisposeEffect(
    val insetsController: WindowInsetsControllerCompat,
    val context: MainActivity,
    val mMediaPlayer: MutableState<MediaPlayer>,
    val mVibrator: MutableState<Vibrator>,
) : DisposableEffectResult {
    override fun dispose() {

        WindowCompat.setDecorFitsSystemWindows(context.window, false)
        insetsController.show(
            WindowInsetsCompat.Type.navigationBars()
                    or WindowInsetsCompat.Type.statusBars()
        )
        WindowInsetsHelper.applyTransparentStatusBar(context)

        // Release stops the player in any state and frees it; the page does not use it again.
        mMediaPlayer.value.release()
        // Without this cancel, a repeating vibration pattern would keep running after the page
        // closes.
        mVibrator.value.cancel()
    }
}
