package ui.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAction implements Function0{
    public final MutableState<Boolean> state;

    public HideAction(MutableState<Boolean> state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Always sets false whatever the current value, so repeated calls leave it false.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
