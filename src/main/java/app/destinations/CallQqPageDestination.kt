/*
 * Declares the navigation screen that renders CallQqPage from one CallInfoBean carried in the
 * route path. To navigate, invoke or buildRoute turns the bean into a string with callInfoNavType
 * and appends it to baseRoute. On arrival, argsFrom decodes the same key, from a SavedStateHandle
 * or a Bundle, back into CallQqPageDestinationNavArgs. Content takes the bean from navArgs and
 * passes it to the page. The argument's nav type comes from CallQqArgType rather than an inline
 * lambda, but it sets the same callInfoNavType that argsFrom and buildRoute use.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallQqPage
import com.ps.virtualcall.util.AppDestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallQqPageDestination : TypedDestinationSpec<CallQqPageDestinationNavArgs> {
    override val baseRoute: String get() = "call_qq_page"
    /**
     * The braces must hold the same name used in arguments and argsFrom, and the text before them
     * must equal baseRoute.
     */
    override val route: String = "call_qq_page/{callInfoBean}"
    override val style: AppDestinationStyle = AppDestinationStyle
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallQqArgType())
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CallQqPageDestinationNavArgs = CallQqPageDestinationNavArgs(
        CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    /**
     * A null bundle or absent key throws, since the route declares the argument as required.
     */
    override fun argsFrom(bundle: Bundle?): CallQqPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallQqPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallQqPageDestinationNavArgs>.Content() {
        val callQqPageNavArgs = navArgs
        CallQqPage(
            callQqPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): Direction {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        // For example, a bean serialized as S gives the path "call_qq_page/S".
        return Direction("$baseRoute/$callInfoBeanArg")
    }

    override operator fun invoke(navArgs: CallQqPageDestinationNavArgs): Direction =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    /**
     * No URI patterns are registered, so no external link opens this screen.
     */
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallQqPageDestination"
}
