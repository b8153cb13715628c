/*
 * Zero-argument callback that sets the captured Boolean state to false and returns Unit. Calling
 * it when the state is already false changes nothing.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFalseLambda implements Function0 {
    public final MutableState flag;

    public ResetFalseLambda(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
