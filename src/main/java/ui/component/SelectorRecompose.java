/*
 * Recompose callback for AdvancedTimePickerExample. It keeps the two callbacks and the
 * changed-flags, and calls the example again when invoked with a Composer.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SelectorRecompose implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final int flags;

    public SelectorRecompose(kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onCancel, int flags) {
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // onCancel is passed before onSelect, the reverse of the constructor's order, so keep this
        // order when changing either.
        AdvancedTimePickerKt.AdvancedTimePickerExample(this.onCancel, this.onSelect, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
