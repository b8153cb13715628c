/*
 * Defines the navigation screen that shows CallOppoPage for one CallInfoBean passed as the only
 * route argument. A caller gets a Direction from invoke or buildRoute, which serializes the bean
 * through CallInfoNavArgs.callInfoNavType into a path segment. The navigation host matches that
 * path against route. Both argsFrom overloads then read the value back under the same key with the
 * same nav type, and Content hands it to the page. The name "callInfoBean" must be spelled the
 * same in route, arguments and both argsFrom calls, or the lookup comes back empty and throws.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallOppoPage
import com.ps.virtualcall.util.AppDestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallOppoPageDestination : TypedDestinationSpec<CallOppoPageDestinationNavArgs> {
    override val baseRoute: String get() = "call_oppo_page"
    /**
     * Pattern the host matches. buildRoute fills the braces with the serialized bean, so its
     * prefix must equal baseRoute.
     */
    override val route: String = "call_oppo_page/{callInfoBean}"
    override val style: AppDestinationStyle = AppDestinationStyle
    /**
     * A getter, so a new argument list is built on each access. The inline lambda sets the nav
     * type that decodes the path segment.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean") { type = CallInfoNavArgs.callInfoNavType }
    )

    /**
     * A missing bean throws rather than falling back to a default, because the page has nothing to
     * render without one.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CallOppoPageDestinationNavArgs = CallOppoPageDestinationNavArgs(
        CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): CallOppoPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallOppoPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallOppoPageDestinationNavArgs>.Content() {
        val callOppoPageNavArgs = navArgs
        CallOppoPage(
            callOppoPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): Direction {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        // For a bean whose serialized form is S, this returns "call_oppo_page/S".
        return Direction("$baseRoute/$callInfoBeanArg")
    }

    override operator fun invoke(navArgs: CallOppoPageDestinationNavArgs): Direction =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    /**
     * Empty, so no URI deep link is registered for this screen.
     */
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallOppoPageDestination"
}
