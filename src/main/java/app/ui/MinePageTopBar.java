/*
 * Supplies the top bar content for the mine page: it either skips when inputs are unchanged or
 * draws AppTopBar with mineTitle and the held scroll behavior.
 */
package app.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinePageTopBar implements Function2 {
    public final TopAppBarScrollBehavior scrollBehavior;

    public MinePageTopBar(TopAppBarScrollBehavior topAppBarScrollBehavior) {
        this.scrollBehavior = topAppBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // A changed value whose low two bits are 2 means no input changed, which lets a skipping
        // composer jump straight to the group end.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while a trace is active, and they must stay paired
            // around the AppTopBar call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-710458125, intValue, -1, "com.ps.virtualcall.ui.minePage.<anonymous> (MinePage.kt:103)");
            }
            // The mine title, and scrollBehavior so the
            // bar follows the page's scroll state.
            ComposableSingletonsKt.AppTopBar(ComposableSingletons.mineTitle, scrollBehavior, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
