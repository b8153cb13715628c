/*
 * Collects permission results and acts only on the latest one, cancelling any earlier handling
 * that is still suspended. Every emission updates granted, and only true goes further. A ringing
 * session re-emits an audio request and launches the picker, an allowed checker only re-emits, and
 * otherwise the session is reset. Null and false just clear granted.
 */
package app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import call.CallChecker
import call.CallSession
import call.CallStatusChecks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun CallPermissionEffect(
    permissionFlow: MutableSharedFlow<Boolean?>,
    viewModel: CallSession,
    permissionLauncher: ManagedActivityResultLauncher<Unit?, PickResult>,
    checker: CallChecker,
    granted: MutableState<Boolean>,
    activity: MainActivity
) {
    permissionFlow.collectLatest {
        granted.value = it == true
        if (it == true) {
            if (CallStatusChecks.isRinging(viewModel.status)) {
                emitAudioRequest(activity, permissionFlow, null)
                permissionLauncher.launch(null)
            } else if (checker.isAllowed()) {
                emitAudioRequest(activity, permissionFlow, null)
            } else {
                viewModel.reset()
            }
        }
    }
}
