package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallHuaweiPage
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import navargs.CallInfoNavArgs
import routing.RouteFactory
import spec.DestinationBase
import spec.DestinationSpec
import spec.Direction
import spec.Route

object CallHuaweiPageDestination : DestinationBase(), DestinationSpec<CallHuaweiPageDestinationNavArgs> {

    override val baseRoute = ""

    override val route = "call_huawei_page/{callInfoBean}"

    override val transition: DestinationStyle = DestinationStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("callInfoBean", ObjectNavArgBuilder()),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: CallHuaweiPageDestinationNavArgs): Direction = buildRoute(navArgs.callInfoBean)

    fun buildRoute(callInfoBean: CallInfoBean): Route {
        val callInfoBeanValue = CallInfoNavArgs.callInfoNavType.serialize(callInfoBean)

        return RouteFactory.createRoute("$baseRoute$callInfoBeanValue")
    }

    override fun argsFrom(bundle: Bundle): CallHuaweiPageDestinationNavArgs {
        val callInfoBean: CallInfoBean = CallInfoNavArgs.callInfoNavType.getOrNull(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")

        return CallHuaweiPageDestinationNavArgs(callInfoBean = callInfoBean)
    }

    @Composable
    override fun Content(impl: AnimatedDestinationScopeImpl) {
        CallHuaweiPage(callInfoBean = (impl.a.value as CallHuaweiPageDestinationNavArgs).callInfoBean)
    }

    override fun toString(): String = "CallHuaweiPageDestination"
}
