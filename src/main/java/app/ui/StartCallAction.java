/*
 * A start-button callback that checks the held permission request. When the permission is granted,
 * it emits a record request through CallNotifier on events; otherwise it sets the step state to 3
 * and opens the dialog. It returns Unit either way.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

import permission.PermissionRequest;
import permission.PermissionStatusUtil;

public final class StartCallAction implements Function0 {
    public final PermissionRequest callState;
    public final MutableSharedFlow events;
    public final MainActivity activity;
    public final MutableState dialogState;
    public final MutableIntState stepState;

    public StartCallAction(PermissionRequest callState, MutableIntState stepState, MutableState dialogState, MainActivity activity, MutableSharedFlow events) {
        this.callState = callState;
        this.stepState = stepState;
        this.dialogState = dialogState;
        this.activity = activity;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        // The status is read at click time, so a grant given after construction is seen.
        if (PermissionStatusUtil.isGranted(callState.getStatus())) {
            CallNotifier.emitRecordRequest(activity, events, true);
        } else {
            // Both writes happen together on the denied path, with the step set before the dialog
            // flag is raised.
            stepState.setIntValue(3);
            dialogState.setValue(true);
        }

        return Unit.INSTANCE;
    }
}
