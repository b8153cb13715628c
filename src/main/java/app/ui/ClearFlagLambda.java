package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagLambda implements Function0 {
    public final MutableState $showCleanDialog$delegate;

    public ClearFlagLambda(MutableState mutableState) {
        this.$showCleanDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This only writes false; calling it again leaves the flag unchanged at false.
        this.$showCleanDialog$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
