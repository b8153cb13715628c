/*
 * Recompose callback for SpaceCard. It keeps every argument of one SpaceCard call and, when
 * Compose invokes it with a Composer, calls SpaceCard again with the same values. The second
 * argument of invoke is not read.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class LabeledValueRecompose implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int style;
    /**
     * Packed colour held as a long and passed through without any conversion.
     */
    public final long color;
    /**
     * SpaceCard takes two modifiers in a row, modifier fourth and textModifier fifth, and the same
     * type means a swap would still compile.
     */
    public final Modifier modifier;
    public final Modifier textModifier;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Changed-flags of the first call; they are changed only when invoke hands them on.
     */
    public final int flags;
    /**
     * SpaceCard's default-parameter mask, passed back unchanged.
     */
    public final int defaults;

    public LabeledValueRecompose(String title
            , int style
            , long color
            , Modifier modifier
            , Modifier textModifier
            , kotlin.jvm.functions.Function0 onClick
            , int flags
            , int defaults) {
        this.title = title;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // Re-runs SpaceCard with the captured values; OR-ing 1 forces the call, and the style,
        // colour and default mask are passed unchanged.
        SpaceCardKt.SpaceCard(this.title, this.style, this.color, modifier, this.textModifier, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
