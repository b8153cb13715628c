/*
 * Draws the icon slot for one bottom-navigation tab: unless the composer may skip, it asks tab for
 * its BottomNavItem and draws it with NavBarContentKt.TabIcon.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabIconComposable implements Function2 {
    public final ScaffoldExt tab;

    public TabIconComposable(ScaffoldExt tab) {
        this.tab = tab;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Low bits equal to 2 signal unchanged inputs; only then, with a skipping composer, is the
        // draw bypassed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing wraps the icon only while a trace is recording, and its start and end stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(65376048, intValue, -1, "com.ps.virtualcall.ui.MainPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainPage.kt:71)");
            }
            BottomNavItem navItem = tab.getNavItem();
            NavBarContentKt.TabIcon(navItem, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
