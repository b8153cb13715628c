/*
 * Switch callback that stores the new checked state in the view model's atTimeChecked and, when
 * switched on, raises the captured time-picker flag.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallInfoToggleHandler implements Function1 {
    public final MutableState $$showTimePicker$$delegate;
    public final CallInfoVm $viewModel;

    public CallInfoToggleHandler(MutableState mutableState, CallInfoVm callInfoVm) {
        this.$viewModel = callInfoVm;
        this.$$showTimePicker$$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or unboxing throws before any state is written.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The view model is updated for both on and off.
        this.$viewModel.atTimeChecked.setValue(Boolean.valueOf(booleanValue));
        // Only true is propagated to the time-picker flag; switching off leaves that flag as it was.
        if (booleanValue) {
            this.$$showTimePicker$$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
