/*
 * Recompose callback for TextSwitch. It captures one call's arguments and, when Compose invokes it
 * with a Composer, calls TextSwitch again; only the flags are changed.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerFieldRecompose implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onValueChange;
    /**
     * Changed-flags of the first call; invoke ORs in 1, which forces the call, and then
     * updateChangedFlags adjusts them.
     */
    public final int flags;
    /**
     * TextSwitch's default-parameter mask, passed back unchanged.
     */
    public final int defaults;

    public PickerFieldRecompose(Modifier modifier, String title, String subtitle, String hint, Function0 onDismiss, boolean enabled, boolean selected, Function1 onValueChange, int flags, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.selected = selected;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Order must follow TextSwitch's parameters. Three Strings and two booleans sit side by
        // side, so a mix-up compiles but swaps the texts or the enabled and selected values.
        TextSwitchKt.TextSwitch(this.modifier, this.title, this.subtitle, this.hint, this.onDismiss, this.enabled, this.selected, this.onValueChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
