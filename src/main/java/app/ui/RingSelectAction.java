/*
 * A checkbox-style callback that records which ring was picked: it receives a Boolean and updates
 * callInfoVm.ringIndex from the position of ringBean in list.
 */
package app.ui;

import com.ps.virtualcall.model.RingBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingSelectAction implements Function1 {
    public final ArrayList<RingBean> list;
    public final RingBean ringBean;
    public final CallInfoVm callInfoVm;

    public RingSelectAction(CallInfoVm callInfoVm, ArrayList<RingBean> arrayList, RingBean ringBean) {
        this.callInfoVm = callInfoVm;
        this.list = arrayList;
        this.ringBean = ringBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The index is reset to 0 first, so unchecking leaves it at 0.
        callInfoVm.ringIndex.setIntValue(0);
        if (booleanValue) {
            // indexOf uses RingBean.equals: with list [a, b, c] and ringBean b, checking gives 1,
            // and a missing bean gives -1.
            callInfoVm.ringIndex.setIntValue(list.indexOf(ringBean));
        }
        return Unit.INSTANCE;
    }
}
