package app.ui;

import androidx.navigation.NavHostController;

import app.destinations.LowPowerShowPageDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nav.NavigationHelper;

import navext.NavControllerExt;

public final class NavigateToastAction implements Function0 {
    public final NavHostController navController;

    public NavigateToastAction(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opens the low power show page with a fixed resource id; NavOrListAction opens the same
        // destination with the next id.
        NavigationHelper.navigate(NavControllerExt.of(this.navController), LowPowerShowPageDestination.INSTANCE.buildRoute(2131558437));
        return Unit.INSTANCE;
    }
}
