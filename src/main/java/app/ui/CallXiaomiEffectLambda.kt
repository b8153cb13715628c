package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallXiaomiOnDispose

/**
 * DisposableEffect 的效果体，返回离开页面时执行的清理结果。
 */
class CallXiaomiEffectLambda(
    private val controller: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val phoneViewVisible: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * The effect does nothing on start. All work waits for the returned CallXiaomiOnDispose, which
     * runs when the composition leaves.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return CallXiaomiOnDispose(controller, activity, phoneViewVisible, showDialog)
    }
}
