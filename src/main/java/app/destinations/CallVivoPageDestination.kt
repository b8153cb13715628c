package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallVivoPage
import com.ps.virtualcall.util.AppDestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import navargs.CallInfoNavArgs
import q1.a_2
import q1.f
import q1.g
import q1.j
import routes.createRoute

object CallVivoPageDestination : a_2(), j {
    override val baseRoute: String get() = ""
    override val route: String = "call_vivo_page/{callInfoBean}"
    override fun a(): AppDestinationStyle = AppDestinationStyle
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallVivoArgType())
    )

    override fun argsFrom(bundle: Bundle?): CallVivoPageDestinationNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallVivoPageDestinationNavArgs(callInfoBean)
    }

    @Composable
    override fun AnimatedDestinationScopeImpl.Content() {
        val callVivoPageNavArgs =
            this.a.value as CallVivoPageDestinationNavArgs
        CallVivoPage(
            callVivoPageNavArgs.callInfoBean
        )
    }
    internal fun buildRoute(
        callInfoBean: CallInfoBean,
    ): g {
        val baseRoute = baseRoute
        val callInfoBeanArg =
            CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)
        return "$baseRoute$callInfoBeanArg".createRoute()
    }

    override operator fun invoke(navArgs: CallVivoPageDestinationNavArgs): f =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallVivoPageDestination"
}
