/*
 * Defines the screen that renders CallWxPage for a single CallInfoBean taken from the route.
 * invoke forwards to buildRoute, which encodes the bean with callInfoNavType and appends it after
 * baseRoute. The host matches that path against route, and argsFrom decodes the same key from a
 * SavedStateHandle or a Bundle into CallWxPageDestinationNavArgs. Content then passes the bean to
 * the page. The argument builder is a CallWxArgType of kind 0, cast to the builder lambda type
 * navArgument expects. Kind 0 is the branch that assigns the nav type.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallWxPage
import com.ps.virtualcall.util.AppDestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallWxPageDestination : TypedDestinationSpec<CallWxPageDestinationNavArgs> {
    override val baseRoute: String get() = "call_wx_page"
    override val route: String = "call_wx_page/{callInfoBean}"
    override val style: AppDestinationStyle = AppDestinationStyle
    /**
     * Kind 0 selects the branch of CallWxArgType that casts its input to NavArgumentBuilder and
     * sets callInfoNavType.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallWxArgType(0) as NavArgumentBuilder.() -> Unit)
    )

    /**
     * A missing bean throws, because the page cannot be shown without one.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CallWxPageDestinationNavArgs = CallWxPageDestinationNavArgs(
        CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): CallWxPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallWxPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallWxPageDestinationNavArgs>.Content() {
        val callWxPageNavArgs = navArgs
        CallWxPage(
            callWxPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): Direction {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        // A bean serialized as S gives "call_wx_page/S". That path must fit the route pattern
        // above.
        return Direction("$baseRoute/$callInfoBeanArg")
    }

    override operator fun invoke(navArgs: CallWxPageDestinationNavArgs): Direction =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    /**
     * Empty list, so no deep link URI opens this screen.
     */
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallWxPageDestination"
}
