/*
 * Holds an icon resource id and a changed mask, and on each invoke forwards both to
 * LowPowerShowPage with the supplied composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ps.virtualcall.ui.LowPowerShowPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws LowPowerShowPage with the picture and flags captured from its
 * first call.
 */
public final class LowPowerShowPageWrapper implements Function2 {
    public final int changed;
    public final int iconRes;

    /**
     * Constructor order is iconRes first, then changed; swapping the two ints still compiles but
     * passes the mask as the resource.
     */
    public LowPowerShowPageWrapper(int iconRes, int changed) {
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // OR-ing in 1 sets the force bit so LowPowerShowPage reruns; the second invoke argument is
        // unboxed and ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LowPowerShowPageKt.LowPowerShowPage(this.iconRes, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
