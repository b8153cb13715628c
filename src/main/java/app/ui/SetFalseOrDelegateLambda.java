/*
 * Zero-argument callback that, depending on kind, clears a captured Boolean state holder or does
 * nothing. Every path returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseOrDelegateLambda implements Function0<Unit> {
    public final int kind;
    public final Object receiver;

    public SetFalseOrDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The receiver is cast only in kinds 0 and 1, where it must be a MutableState. Other kinds
        // never touch it.
        Object obj = this.receiver;
        // Kinds 0 and 1 both clear a Boolean state and return Unit; other kinds do nothing.
        switch (this.kind) {
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) obj;
                // Reading personItem triggers PersonIconHolder's class initialization, if it has
                // not yet run, before the flag is cleared.
                BottomNavItem bottomNavItem = PersonIconHolder.personItem;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
