package com.ps.virtualcall.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import app.device.WindowInsetsHelper

class LowPowerShowPageDispose(
    val insetsController: WindowInsetsControllerCompat,
    val activity: MainActivity
) : DisposableEffectResult {
    /**
     * Clears the legacy fullscreen flags but keeps edge-to-edge layout and asks the controller to
     * show both bars again. The helper then applies the transparent status bar.
     */
    override fun dispose() {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        insetsController.show(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()
        )
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        WindowInsetsHelper.applyTransparentStatusBar(activity)
    }
}
