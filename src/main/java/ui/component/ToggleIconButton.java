/*
 * Composable body that draws an IconButton whose click flips toggleState and whose content is an
 * IconContent built from icon. The click callback is created once and cached in the composition,
 * so later recompositions reuse the same ToggleAction.
 */
package ui.component;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleIconButton implements Function2{
    public final MutableState<Boolean> toggleState;
    public final ImageVector icon;

    public ToggleIconButton(final MutableState<Boolean> toggleState,final ImageVector icon){
        this.toggleState = toggleState;
        this.icon = icon;
    }


    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        int i2 = ((java.lang.Number) p2).intValue();
        if (((i2 & 3) == 2) && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1957049274, i2, -1, "com.ps.virtualcall.ui.component.AdvancedTimePickerExample.<anonymous> (AdvancedTimePicker.kt:64)");
            }
            ((Composer) p1).startReplaceGroup(-497428452);
            // the toggle callback is remembered across recompositions
            Object onToggle;
            onToggle = ((Composer) p1).rememberedValue();
            // rememberedValue returns the Empty marker on first composition, and only then is a
            // ToggleAction built and stored. It stays bound to the first toggleState, even if a
            // later instance of this class brings a different one.
            if (onToggle == Composer.Companion.getEmpty()) {
                onToggle = new ToggleAction(toggleState);
                ((Composer) p1).updateRememberedValue(onToggle);
            }
            ((Composer) p1).endReplaceGroup();
            // The icon content is a remembered composable lambda with a fixed key, so the same
            // lambda object is kept across recompositions and given the new IconContent.
            IconButtonKt.IconButton((Function0) onToggle, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1833703907, true, new IconContent(icon), (Composer) p1, 54), (Composer) p1, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
