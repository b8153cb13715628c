/*
 * Zero-argument callback that sets the captured Boolean state holder to false and returns Unit.
 * Repeated calls keep it false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagLambda implements Function0 {
    public final MutableState flag;

    public ClearFlagLambda(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
