/*
 * Restart callback that runs WelcomePage again when its recompose scope is invalidated, using the
 * composer passed as the first argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRefreshLambda implements Function2 {
    public final int $$changed;

    public ComposableRefreshLambda(int i) {
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Forcing the lowest changed bit keeps WelcomePage from skipping on this restart.
        WelcomePageKt.WelcomePage((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
