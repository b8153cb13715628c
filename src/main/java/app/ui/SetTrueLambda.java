/*
 * Zero-argument callback that sets the captured Boolean state to true and returns Unit. Repeated
 * calls leave it true.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueLambda implements Function0 {
    public final MutableState flag;

    public SetTrueLambda(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
