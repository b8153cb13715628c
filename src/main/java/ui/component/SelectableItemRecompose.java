/*
 * Recompose callback for OptionPicker.SelectableItem. It keeps the modifier, title, menu option,
 * selection callback and changed-flags of one call, and replays them when Compose invokes it with
 * a Composer.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ps.virtualcall.util.MenuOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableItemRecompose implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final MenuOption item;
    public final Function1 onSelect;
    public final int flags;

    public SelectableItemRecompose(final Modifier modifier,final String title,final MenuOption item,final Function1 onSelect,final int flags) {
        this.modifier = modifier;
        this.title = title;
        this.item = item;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        // SelectableItem takes no default mask, so only the flags, with bit 1 set, follow the
        // Composer.
        OptionPicker.SelectableItem(modifier, this.title, this.item, this.onSelect, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
