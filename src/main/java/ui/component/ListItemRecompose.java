/*
 * Recompose callback for SettingItem. It holds the values of one call and, when invoked with a
 * Composer, calls SettingItem again with them in the same order, ignoring invoke's second
 * argument.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class ListItemRecompose implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String text;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final boolean enabled;
    public final ImageVector icon;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Changed-flags from the first call; invoke sets bit 1, which forces the call, and passes the
     * result through updateChangedFlags.
     */
    public final int flags;
    /**
     * Goes unchanged into SettingItem's last parameter.
     */
    public final int extra;

    public ListItemRecompose(String title
            , String text
            , String label
            , kotlin.jvm.functions.Function0 onClick
            , kotlin.jvm.functions.Function2 content
            , boolean enabled
            , ImageVector icon
            , kotlin.jvm.functions.Function0 onDismiss
            , int flags
            , int extra) {
        this.title = title;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.enabled = enabled;
        this.icon = icon;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extra = extra;
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // Argument order must match SettingItem exactly. Title, text and label are all Strings,
        // and onClick and onDismiss are both Function0, so a swap would still compile.
        SettingItemKt.SettingItem(this.title, this.text, this.label, this.onClick, this.content, this.enabled, this.icon, this.onDismiss, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
