/*
 * Declares the screen that shows CallVivoPage for a CallInfoBean delivered as a route argument.
 * The outbound path runs through invoke, then buildRoute, which serializes the bean and joins it
 * to baseRoute. The inbound path runs from the back stack's SavedStateHandle or Bundle through
 * argsFrom, which decodes the same key and builds CallVivoPageDestinationNavArgs. Content then
 * renders the page from navArgs. Serialization in buildRoute and decoding in argsFrom both go
 * through CallInfoNavArgs.callInfoNavType, so a bean survives the trip only if that nav type
 * round-trips it.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallVivoPage
import com.ps.virtualcall.util.AppDestinationStyle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallVivoPageDestination : TypedDestinationSpec<CallVivoPageDestinationNavArgs> {
    override val baseRoute: String get() = "call_vivo_page"
    /**
     * The host matches against this pattern. buildRoute produces "call_vivo_page/" followed by the
     * serialized bean.
     */
    override val route: String = "call_vivo_page/{callInfoBean}"
    override val style: AppDestinationStyle = AppDestinationStyle
    /**
     * Rebuilt on every read because it is a getter. CallVivoArgType assigns callInfoNavType to the
     * argument.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallVivoArgType())
    )

    /**
     * A missing key throws instead of giving a default, since the page requires a bean.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CallVivoPageDestinationNavArgs = CallVivoPageDestinationNavArgs(
        CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): CallVivoPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallVivoPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallVivoPageDestinationNavArgs>.Content() {
        val callVivoPageNavArgs =
            navArgs
        CallVivoPage(
            callVivoPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): Direction {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        // A bean serialized as S yields "call_vivo_page/S".
        return Direction("$baseRoute/$callInfoBeanArg")
    }

    override operator fun invoke(navArgs: CallVivoPageDestinationNavArgs): Direction =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    /**
     * Left empty, so the screen has no deep link URI.
     */
    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallVivoPageDestination"
}
