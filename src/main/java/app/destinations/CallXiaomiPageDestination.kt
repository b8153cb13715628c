/*
 * Declares the navigation screen for CallXiaomiPage, which takes one CallInfoBean passed in the
 * route path. Navigating there goes through invoke and buildRoute, which serialize the bean with
 * CallInfoNavArgs.callInfoNavType and append it to baseRoute. The host matches the result against
 * route, and argsFrom decodes the "callInfoBean" key back into CallXiaomiPageDestinationNavArgs,
 * from saved state or from a Bundle. Content passes the bean to the page. The argument builder is
 * a CallXiaomiArgType of kind 0, cast to NavArgumentBuilder.() -> Unit. Only kind 0 assigns the
 * nav type, so another kind would leave the argument's type unset here.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallXiaomiPage
import com.ps.virtualcall.util.AppDestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallXiaomiPageDestination : TypedDestinationSpec<CallXiaomiPageDestinationNavArgs> {
    override val baseRoute: String get() = "call_xiaomi_page"
    /**
     * The placeholder name must match the key read in argsFrom, and the prefix must match
     * baseRoute.
     */
    override val route: String = "call_xiaomi_page/{callInfoBean}"
    override val style: AppDestinationStyle = AppDestinationStyle
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallXiaomiArgType(0) as NavArgumentBuilder.() -> Unit)
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CallXiaomiPageDestinationNavArgs = CallXiaomiPageDestinationNavArgs(
        CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    /**
     * A null bundle or absent key throws, because the argument is required.
     */
    override fun argsFrom(bundle: Bundle?): CallXiaomiPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallXiaomiPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallXiaomiPageDestinationNavArgs>.Content() {
        val callXiaomiPageNavArgs =
            navArgs
        CallXiaomiPage(
            callXiaomiPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): Direction {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        // For a bean serialized as S, the path is "call_xiaomi_page/S".
        return Direction("$baseRoute/$callInfoBeanArg")
    }

    override operator fun invoke(navArgs: CallXiaomiPageDestinationNavArgs): Direction =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    /**
     * No deep links are declared for this screen.
     */
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallXiaomiPageDestination"
}
