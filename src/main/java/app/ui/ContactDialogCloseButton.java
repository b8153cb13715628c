/*
 * Draws a text button labelled by closeLabel whose click action is kept in the composition slot
 * table and built from showDialogState. The action is created on the first composition and reused
 * afterward. On each run the body either skips, when nothing changed, or looks up the remembered
 * action and hands it to TextButton.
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

/**
 * Composable body for a text button whose click runs SetFalseOrDelegateLambda with kind 1 on
 * showDialogState.
 */
public final class ContactDialogCloseButton implements Function2 {
    public final MutableState<Boolean> showDialogState;
    public final MainActivity activity;

    public ContactDialogCloseButton(MutableState<Boolean> mutableState, MainActivity mainActivity) {
        this.showDialogState = mutableState;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Low two bits equal to 2 mean no argument changed; together with a skipping composer, the
        // whole body is passed over.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing calls wrap the body only while a trace is recording, so normal runs pay just
            // this check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-856752895, intValue, -1, "com.ps.virtualcall.ui.minePage.<anonymous> (MinePage.kt:89)");
            }
            // The replace group brackets the remember lookup so its slot stays at a fixed position
            // across recompositions.
            composer.startReplaceGroup(486560754);
            Object rememberedValue = composer.rememberedValue();
            // No key is checked, so the action is built once per slot and keeps the first
            // showDialogState it saw.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SetFalseOrDelegateLambda(showDialogState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The remembered action becomes onClick, and closeLabel supplies the button's content.
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.closeLabel, composer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
