package app.ui;

import com.ps.virtualcall.R;

import androidx.navigation.NavHostController;


import app.destinations.LowPowerShowPageDestination;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.ramcosta.composedestinations.utils.NavControllerExtKt;


/**
 * target holds either a navigation controller or a list entry, chosen by kind.
 */
public final class NavOrListAction implements Function0 {
    public final int kind;
    public final Object target;

    public NavOrListAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 navigates with the held controller; any other kind wraps the held entry in a list.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // target must be a NavHostController here, or the cast throws ClassCastException.
                NavControllerExtKt.toDestinationsNavigator((NavHostController) target).navigate(LowPowerShowPageDestination.INSTANCE.buildRoute(R.mipmap.bat_off_img), null, null);
                return Unit.INSTANCE;
            default:
                // Callers get a one-element list here but Unit for kind 0.
                return CollectionsKt.listOf(target);
        }
    }
}
