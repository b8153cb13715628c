package app.ui;

import androidx.navigation.NavHostController;

import app.destinations.LowPowerShowPageDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.ramcosta.composedestinations.utils.NavControllerExtKt;


public final class NavigateToastAction implements Function0 {
    public final NavHostController navController;

    public NavigateToastAction(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opens the low power show page with a fixed resource id; NavOrListAction opens the same
        // destination with the next id.
        NavControllerExtKt.toDestinationsNavigator(this.navController).navigate(LowPowerShowPageDestination.INSTANCE.buildRoute(2131558437), null, null);
        return Unit.INSTANCE;
    }
}
