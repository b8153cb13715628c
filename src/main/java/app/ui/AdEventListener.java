/*
 * A no-argument callback that hides something by writing false into the shared visibility state
 * each time it runs, then returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdEventListener implements Function0 {
    public final MutableState visibility;

    public AdEventListener(MutableState mutableState) {
        this.visibility = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Composables reading this state recompose after the write; repeated calls keep it false.
        visibility.setValue(false);
        return Unit.INSTANCE;
    }
}
