package app.ui;

import androidx.navigation.NavHostController;

import app.destinations.WebPageDestination;
import http.HttpCallContext;
import navext.NavControllerExt;
import navigation.NavigationHelper;
import navigation.NavigationTarget;

import com.ps.virtualcall.model.WebParams;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Which branch invoke runs is fixed by kind at construction; the receiver must have the type that
 * branch casts to, or the cast throws.
 */
public final class UserAgreementLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public UserAgreementLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 expects a NavHostController receiver and returns Unit; every other kind expects
        // an HttpCallContext and returns the delegate's result.
        switch (this.kind) {
            case 0:
                WebParams webParams = new WebParams("用户协议", "https://app.example/legel/user_agreement/esc_user_agreement.html");
                NavigationTarget target = NavControllerExt.toTarget((NavHostController) this.receiver);
                // This only dereferences the companion; the route itself comes from the static
                // buildRoute.
                WebPageDestination.Companion.getClass();
                NavigationHelper.navigate(target, WebPageDestination.buildRoute(webParams));
                return Unit.INSTANCE;
            default:
                return MutableOriginConnectionPoint.l((HttpCallContext) this.receiver);
        }
    }
}
