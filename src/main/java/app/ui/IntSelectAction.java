package app.ui;

import com.ps.virtualcall.viewmodel.CallInfoVm;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSelectAction implements Function1 {
    public final CallInfoVm vm;
    public final ArrayList<Integer> list;
    public final int count;

    public IntSelectAction(CallInfoVm vm, ArrayList<Integer> arrayList, int count) {
        this.vm = vm;
        this.list = arrayList;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // repeatIndex resets to 0 on each call; unchecking leaves 0 and does not touch repeatCount.
        vm.repeatIndex.setIntValue(0);
        if (booleanValue) {
            // count is boxed, so indexOf searches for the value rather than a position, giving -1 if
            // absent.
            vm.repeatIndex.setIntValue(list.indexOf(count));
            vm.repeatCount.setValue(count);
        }
        return Unit.INSTANCE;
    }
}
