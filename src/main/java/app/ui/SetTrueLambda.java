package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueLambda implements Function0 {
    public final MutableState $showResetDialog$delegate;

    public SetTrueLambda(MutableState mutableState) {
        this.$showResetDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This only writes true, so repeated calls keep the flag set.
        this.$showResetDialog$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
