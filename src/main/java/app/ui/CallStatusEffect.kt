/*
 * Follows the same pattern for connection status: each value sets requestingState, and only true
 * goes further. A ringing session emits a record request and sets grantedState to true, an allowed
 * checker only emits, and otherwise the session is reset. collectLatest drops the handling of a
 * value once a newer one arrives.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ps.virtualcall.MainActivity
import call.CallChecker
import call.CallSession
import call.CallStatusChecks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun CallStatusEffect(
    statusFlow: MutableSharedFlow<Boolean?>,
    viewModel: CallSession,
    grantedState: MutableState<Boolean>,
    checker: CallChecker,
    requestingState: MutableState<Boolean>,
    activity: MainActivity
) {
    statusFlow.collectLatest { isConnected ->
        requestingState.value = isConnected == true
        if (isConnected == true) {
            if (CallStatusChecks.isRinging(viewModel.status)) {
                emitRecordRequest(activity, statusFlow, null)
                grantedState.value = true
            } else if (checker.isAllowed()) {
                emitRecordRequest(activity, statusFlow, null)
            } else {
                viewModel.reset()
            }
        }
    }
}
