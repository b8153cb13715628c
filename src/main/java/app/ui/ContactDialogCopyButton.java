/*
 * Draws a text button labelled by copyLabel whose click runs a CopyNumberAction built from
 * showDialogState and activity. The action lives in the composition slot table, so recompositions
 * reuse it until the check below asks for a new one. When no argument changed and the composer can
 * skip, nothing is drawn anew.
 */
package app.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContactDialogCopyButton implements Function2 {
    public final MainActivity activity;
    public final MutableState<Boolean> showDialogState;

    public ContactDialogCopyButton(MutableState mutableState, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.showDialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Bits 0 and 1 of the changed mask read 2 when no input changed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1837143295, intValue, -1, "com.ps.virtualcall.ui.minePage.<anonymous> (MinePage.kt:78)");
            }
            // Grouping the changedInstance check with the remember lookup keeps their slots
            // aligned from one composition to the next.
            composer.startReplaceGroup(486544442);
            // Only a new activity instance or an empty slot rebuilds the action; a different
            // showDialogState alone keeps the old one.
            boolean changedInstance = composer.changedInstance(this.activity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CopyNumberAction(this.showDialogState, this.activity);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // copyLabel fills the button body; the cast is needed because rememberedValue is typed
            // Object.
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.copyLabel, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
