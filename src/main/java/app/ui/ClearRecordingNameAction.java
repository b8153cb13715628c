package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearRecordingNameAction implements Function0 {
    public final MutableState dialogState;
    public final CallInfoVm callInfoVm;

    public ClearRecordingNameAction(MutableState mutableState, CallInfoVm callInfoVm) {
        this.dialogState = mutableState;
        this.callInfoVm = callInfoVm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Clears the dialog flag, then empties recordingName; both writes happen on every call,
        // even when already cleared.
        dialogState.setValue(Boolean.FALSE);
        callInfoVm.recordingName.setValue("");
        return Unit.INSTANCE;
    }
}
