/*
 * A restart lambda for CallHuaweiPage: when recomposition reruns it, it calls the page again with
 * the CallInfoBean and changed mask captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ps.virtualcall.model.CallInfoBean;
import com.ps.virtualcall.ui.CallHuaweiPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HuaweiCallPageWrapper implements Function2 {
    public final CallInfoBean info;
    public final int changed;

    public HuaweiCallPageWrapper(CallInfoBean callInfoBean, int changed) {
        this.info = callInfoBean;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 forces the page to run rather than skip, and updateChangedFlags adjusts the other
        // bits first; the incoming int is read and dropped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CallHuaweiPageKt.CallHuaweiPage(this.info, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
