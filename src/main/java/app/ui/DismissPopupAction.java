/*
 * Closes whatever the held flag keeps open: each call writes false into flag and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissPopupAction implements Function0 {
    public final MutableState flag;

    public DismissPopupAction(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Idempotent: an already-false flag stays false.
        flag.setValue(false);
        return Unit.INSTANCE;
    }
}
