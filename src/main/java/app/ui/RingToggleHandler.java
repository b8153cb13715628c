/*
 * Switch callback that writes the ring setting to the view model's ringEnabled state and to the
 * ring field of the call info bean in the captured state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.model.CallInfoBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingToggleHandler implements Function1 {
    public final MutableState $callInfo$delegate;
    public final CallInfoVm $viewModel;

    public RingToggleHandler(MutableState mutableState, CallInfoVm callInfoVm) {
        this.$viewModel = callInfoVm;
        this.$callInfo$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before either write.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.$viewModel.ringEnabled.setValue(Boolean.valueOf(booleanValue));
        ((CallInfoBean) this.$callInfo$delegate.getValue()).setRing(booleanValue);
        return Unit.INSTANCE;
    }
}
