package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ps.virtualcall.ui.LowPowerShowPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws LowPowerShowPage with the tab index and flags captured from its
 * first call.
 */
public final class LowPowerPageWrapper implements Function2 {
    public final int i;
    public final int selectedTabIndex;

    public LowPowerPageWrapper(int selectedTabIndex, int i) {
        this.selectedTabIndex = selectedTabIndex;
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 forces recomposition on restart; the passed Integer is unboxed and ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        LowPowerShowPageKt.LowPowerShowPage(this.selectedTabIndex, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
