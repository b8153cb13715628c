/*
 * Reruns MainPage with the changed mask captured at construction whenever its scope is recomposed;
 * it holds no other state.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainPageWrapper implements Function2 {
    public final int changed;

    public MainPageWrapper(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The force bit 1 is OR-ed in before updateChangedFlags so MainPage does not skip.
        MainPageKt.MainPage(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
