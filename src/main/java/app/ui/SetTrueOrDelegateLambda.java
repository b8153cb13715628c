/*
 * Zero-argument callback that returns Unit in every case. For kinds other than 0 the receiver is
 * never cast, so it need not be a MutableState.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueOrDelegateLambda implements Function0<Unit> {
    public final int kind;
    public final Object receiver;

    public SetTrueOrDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kind 0 sets a Boolean state to true; other kinds do nothing.
        switch (this.kind) {
            case 0:
                ((MutableState) this.receiver).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
