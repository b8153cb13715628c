package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallWxPageOnDispose

class DisposeEffectLambda(
    val insetsController: WindowInsetsControllerCompat,
    val activity: MainActivity,
    val showState: MutableState<Any?>,
    val resultState: MutableState<Any?>
) : Function1<DisposableEffectScope, Any?> {

    /**
     * Builds the dispose handle for the effect from the insets controller, the activity and both
     * states; it runs when the effect leaves composition.
     */
    override fun invoke(scope: DisposableEffectScope): Any? {
        return CallWxPageOnDispose(
            windowInsetsController = insetsController,
            activity = activity,
            showState = showState,
            resultState = resultState
        )
    }
}
