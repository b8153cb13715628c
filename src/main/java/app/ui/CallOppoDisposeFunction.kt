package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsControllerCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.ui.CallOppoPageOnDispose

internal class CallOppoDisposeFunction(
    private val insetsController: WindowInsetsControllerCompat,
    private val activity: MainActivity,
    private val showState: MutableState<*>,
    private val dismissState: MutableState<*>
) : Function1<DisposableEffectScope, Any?> {

    override fun invoke(scope: DisposableEffectScope): Any {
        return CallOppoPageOnDispose(
            insetsController = insetsController,
            activity = activity,
            showState = showState,
            dismissState = dismissState
        )
    }
}
