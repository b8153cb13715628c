/*
 * A tab click callback that makes the held tab's nav item the current MainVm UI state.
 */
package app.ui;

import com.ps.virtualcall.viewmodel.MainVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTabAction implements Function0<Unit> {
    public final ScaffoldExt tab;
    public final MainVm mainVm;

    public SelectTabAction(MainVm mainVm, ScaffoldExt tab) {
        this.mainVm = mainVm;
        this.tab = tab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Readers of uiState recompose with the new item; selecting the current tab writes the
        // same value again.
        mainVm.getUiState().setValue(tab.getNavItem());
        return Unit.INSTANCE;
    }
}
