/*
 * Composable body, shared through one static instance, that draws nothing. After the usual skip
 * check it only opens and closes a trace event while tracing is on.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldExtLambda implements Function2 {
    /**
     * One shared instance is enough because the lambda captures no state.
     */
    public static final ScaffoldExtLambda INSTANCE = new ScaffoldExtLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1584596871, intValue, -1, "com.ps.virtualcall.ui.ComposableSingletons$ScaffoldExtKt.lambda-1.<anonymous> (ScaffoldExt.kt:18)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
