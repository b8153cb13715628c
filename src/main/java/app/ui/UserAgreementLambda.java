/*
 * Click callback that opens a legal document in the in-app web page. It chooses a title and
 * address by kind, wraps the captured navigation controller as a destinations navigator, and
 * navigates to the web page route built from those parameters.
 */
package app.ui;

import androidx.navigation.NavHostController;

import app.destinations.WebPageDestination;

import com.ps.virtualcall.model.WebParams;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.ramcosta.composedestinations.utils.NavControllerExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserAgreementLambda implements Function0<Unit> {
    public final int kind;
    public final Object receiver;

    public UserAgreementLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The receiver is a NavHostController. Kind 0 opens the user agreement, every other kind
        // the privacy policy.
        WebParams webParams;
        switch (this.kind) {
            case 0:
                webParams = new WebParams("用户协议", "https://app.example/legel/user_agreement/esc_user_agreement.html");
                break;
            default:
                webParams = new WebParams("隐私政策", "https://app.example/legel/privacy_policy/esc_privacy_policy.html");
        }
        // A new navigator wrapper is built on each click.
        DestinationsNavigator target = NavControllerExtKt.toDestinationsNavigator((NavHostController) this.receiver);
        // The two nulls pass no navigation options and no navigator extras, so the page is pushed
        // with default navigation behavior.
        target.navigate(WebPageDestination.INSTANCE.buildRoute(webParams), null, null);
        return Unit.INSTANCE;
    }
}
