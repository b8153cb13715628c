/*
 * Restart callback that runs the call page composable again for the captured call info when
 * Compose recomposes its scope.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ps.virtualcall.model.CallInfoBean;
import com.ps.virtualcall.ui.CallXiaomiPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallXiaomiPageLambda implements Function2 {
    public final CallInfoBean $callInfo;
    public final int $$changed;

    public CallXiaomiPageLambda(CallInfoBean callInfoBean, int i) {
        this.$callInfo = callInfoBean;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The unboxed int is unused. The stored changed mask gets its lowest bit set, which
        // Compose reads as a forced run, and updateChangedFlags normalizes it.
        CallXiaomiPageKt.CallXiaomiPage(this.$callInfo, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
