/*
 * Composable body that shows one of two Material 3 time inputs for the same TimePickerState. It
 * uses the dial TimePicker when showPicker is true and the text-field TimeInput when it is false.
 * Both read and write the shared state, so switching keeps the chosen time.
 */
package ui.component;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerSwitcher implements Function2 {
    public final TimePickerState state;

    public final MutableState<Boolean> showPicker;

    public TimePickerSwitcher(final TimePickerState state,final MutableState<Boolean> showPicker) {
        this.state = state;
        this.showPicker = showPicker;
    }
    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        int i2 = ((java.lang.Number) p2).intValue();
        // Skips only when the low two changed bits equal 2 and the composer allows skipping.
        if (((i2 & 3) == 2) && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1764118073, i2, -1, "com.ps.virtualcall.ui.component.AdvancedTimePickerExample.<anonymous> (AdvancedTimePicker.kt:72)");
            }
            // Each branch sits in its own replace group with its own key, so flipping showPicker
            // drops one input's slots and inserts the other's instead of reusing them.
            if (showPicker.getValue()) {
                ((Composer) p1).startReplaceGroup(1759824324);
                TimePickerKt.TimePicker_mT9BvqQ(state, null, null, 0, (Composer) p1, 0, 14);
                ((Composer) p1).endReplaceGroup();
            } else {
                ((Composer) p1).startReplaceGroup(1759919525);
                TimePickerKt.TimeInput(state, null, null, (Composer) p1, 0, 6);
                ((Composer) p1).endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
