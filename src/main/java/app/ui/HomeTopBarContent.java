/*
 * Composable slot content that renders the top app bar with the captured scroll behavior. It uses
 * the usual Compose skip check: when the low two changed bits equal 2 and the composer may skip,
 * it jumps to the group end. Otherwise it draws the bar, with a trace event around it only while
 * tracing is active.
 */
package app.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTopBarContent implements Function2 {
    public final TopAppBarScrollBehavior $scrollBehavior;

    public HomeTopBarContent(TopAppBarScrollBehavior topAppBarScrollBehavior) {
        this.$scrollBehavior = topAppBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls are paired and run only while tracing is in progress, so normal runs do
            // no tracing work.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1143106189, intValue, -1, "com.ps.virtualcall.ui.homePage.<anonymous> (HomePage.kt:111)");
            }
            // The home title and the captured scroll behavior make the top app bar.
            ComposableSingletonsKt.AppTopBar(ComposableSingletons.homeTitle, this.$scrollBehavior, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
