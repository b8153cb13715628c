/*
 * Switch callback that records the speaker setting in two places: the view model's isSpeakerOn
 * state and the outPlay field of the call info bean held in the captured state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.model.CallInfoBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OutPlayToggleHandler implements Function1 {
    public final MutableState $callInfo$delegate;
    public final CallInfoVm $viewModel;

    public OutPlayToggleHandler(MutableState mutableState, CallInfoVm callInfoVm) {
        this.$viewModel = callInfoVm;
        this.$callInfo$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or unboxing throws before either write.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.$viewModel.isSpeakerOn.setValue(Boolean.valueOf(booleanValue));
        ((CallInfoBean) this.$callInfo$delegate.getValue()).setOutPlay(booleanValue);
        return Unit.INSTANCE;
    }
}
