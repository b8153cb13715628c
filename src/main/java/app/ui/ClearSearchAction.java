package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final MutableState token;
    public final CallInfoVm callInfoVm;

    public ClearSearchAction(MutableState mutableState, CallInfoVm callInfoVm) {
        this.token = mutableState;
        this.callInfoVm = callInfoVm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = token;
        Boolean bool = Boolean.FALSE;
        // Clears the token flag, then empties recordingName; both writes happen on every call, even
        // when already cleared.
        mutableState.setValue(bool);
        callInfoVm.recordingName.setValue("");
        return Unit.INSTANCE;
    }
}
