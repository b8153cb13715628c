package app.ui;

import com.ps.virtualcall.R;

import androidx.navigation.NavHostController;

import app.destinations.LowPowerShowPageDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.ramcosta.composedestinations.utils.NavControllerExtKt;


public final class ShowLowBatteryAction implements Function0 {
    public final NavHostController navController;

    public ShowLowBatteryAction(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Opens the low power show page with the low-battery picture; NavOrListAction opens the
        // same destination with the powered-off one.
        NavControllerExtKt.toDestinationsNavigator(this.navController).navigate(LowPowerShowPageDestination.INSTANCE.buildRoute(R.mipmap.bat_low_img), null, null);
        return Unit.INSTANCE;
    }
}
