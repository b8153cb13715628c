/*
 * Recompose callback for AdvancedTimePickerDialog. It stores every argument of one call and, when
 * Compose invokes it with a Composer, calls the dialog again with those same values. The second
 * argument of invoke is never read.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogRecompose implements Function2 {
    public final String title;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function2 content;
    public final ComposableLambda body;
    /**
     * Changed-flags of the original call, which are kept here and adjusted only inside invoke.
     */
    public final int flags;
    /**
     * AdvancedTimePickerDialog's default-parameter mask, passed back unchanged.
     */
    public final int defaults;

    /**
     * The constructor stores references only, and every field is final, so a single instance
     * always replays exactly the call it captured.
     */
    public AlertDialogRecompose(final String title
        ,final Function0 onDismiss
        ,final Function0 onConfirm
        ,final Function2 content
        ,final ComposableLambda body
        ,final int flags
        ,final int defaults) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.body = body;
        this.flags = flags;
        this.defaults = defaults;
    }

    @java.lang.Override
    public Object invoke(Object p1, Object p2) {
        // The lambdas and the default mask are passed unchanged; only flags gets the force bit set
        // before updateChangedFlags adjusts it.
        AdvancedTimePickerKt.AdvancedTimePickerDialog(this.title, this.onDismiss, this.onConfirm, content, body, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
