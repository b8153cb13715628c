package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.LowPowerShowPageDispose

/** 省电页 disposable 管线 */
class LowPowerDisposeEffect(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity
) : (DisposableEffectScope) -> Any {
    /**
     * The scope argument is unused. The value built by LowPowerShowPageDispose is returned
     * as this effect's result.
     */
    override fun invoke(scope: DisposableEffectScope): Any {
        return LowPowerShowPageDispose(insetsController, activity)
    }
}
