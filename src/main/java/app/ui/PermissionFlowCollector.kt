/*
 * Reacts to Boolean values on a shared flow by recording each one in Compose state. For true
 * values, it also chooses an action from the call session's status. collect suspends while the
 * flow is collected, and the same flow is also passed to emitPictureRequest.
 */
package app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.call.CallSession
import app.call.CallStatusChecks
import com.ps.virtualcall.MainActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects status values from the permission flow.
 */
internal class PermissionFlowCollector(
    private val callSession: CallSession,
    private val permissionLauncher: ManagedActivityResultLauncher<Unit?, PermissionContract>,
    private val statusState: MutableState<Boolean>,
    private val activity: MainActivity,
    private val flow: MutableSharedFlow<Boolean>
) {

    /**
     * collectLatest cancels a still-running invoke when a newer value arrives, so only the latest
     * status finishes its work.
     */
    suspend fun collect() {
        flow.collectLatest(
            StatusCollector(
                callSession = callSession,
                permissionLauncher = permissionLauncher,
                statusState = statusState,
                activity = activity,
                flow = flow
            )
        )
    }

    private class StatusCollector(
        private val callSession: CallSession,
        private val permissionLauncher: ManagedActivityResultLauncher<Unit?, PermissionContract>,
        private val statusState: MutableState<Boolean>,
        private val activity: MainActivity,
        private val flow: MutableSharedFlow<Boolean>
    ) : suspend (Boolean) -> Unit {

        override suspend fun invoke(status: Boolean) {
            // The state is updated before any branch runs, so a false value changes only this
            // state.
            statusState.value = status
            if (status) {
                when {
                    // Branches are tried in order, so the permission check wins if both checks
                    // would match.
                    CallStatusChecks.isPermissionStatus(callSession.status) -> {
                        emitPictureRequest(activity, flow, null)
                        permissionLauncher.launch(null)
                    }

                    CallStatusChecks.isOtherStatus(callSession.status) -> {
                        emitPictureRequest(activity, flow, null)
                    }

                    else -> {
                        // A true value in any other status resets the session.
                        callSession.reset()
                    }
                }
            }
        }
    }
}
