package device

import android.graphics.Color
import android.view.Window
import androidx.annotation.RequiresApi

/** Navigation bar look for API 29+: transparent, with no contrast scrim. */
object NavBarHelper {
    @RequiresApi(29)
    fun applyNavigationBar(window: Window) {
        window.navigationBarColor = Color.TRANSPARENT
        window.isNavigationBarContrastEnforced = false
    }
}
