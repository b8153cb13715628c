package app.ui;

import androidx.navigation.NavHostController;


import app.destinations.LowPowerShowPageDestination;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.ramcosta.composedestinations.utils.NavControllerExtKt;


/**
 * helpBtn holds either a navigation controller or a list entry, chosen by kind.
 */
public final class NavOrListAction implements Function0 {
    public final int kind;
    public final Object helpBtn;

    public NavOrListAction(Object helpBtn, int kind) {
        this.kind = kind;
        this.helpBtn = helpBtn;
    }

    // Kind 0 navigates with the held controller; any other kind wraps the held entry in a list.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // helpBtn must be a NavHostController here, or the cast throws ClassCastException.
                NavControllerExtKt.toDestinationsNavigator((NavHostController) helpBtn).navigate(LowPowerShowPageDestination.INSTANCE.buildRoute(2131558438), null, null);
                return Unit.INSTANCE;
            default:
                // Callers get a one-element list here but Unit for kind 0.
                return CollectionsKt.listOf(helpBtn);
        }
    }
}
