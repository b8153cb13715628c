/*
 * A zero-argument callback that lowers the dialogState flag to false on every call and returns
 * Unit, so a dialog can close itself.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState dialogState;

    public ClearFlagAction(MutableState mutableState) {
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Calling it again while the flag is already false changes nothing that readers can see.
        dialogState.setValue(false);
        return Unit.INSTANCE;
    }
}
