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
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import navargs.CallInfoNavArgs
import q1.a_2
import q1.f
import q1.g
import q1.j
import routes.createRoute

object CallXiaomiPageDestination : a_2(), j {
    override val baseRoute: String get() = ""
    override val route: String = "call_xiaomi_page/{callInfoBean}"
    override fun a(): AppDestinationStyle = AppDestinationStyle
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("callInfoBean", CallXiaomiArgType(0) as NavArgumentBuilder.() -> Unit)
    )

    override fun argsFrom(bundle: Bundle?): CallXiaomiPageNavArgs {
        val callInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
        return CallXiaomiPageNavArgs(callInfoBean)
    }

    @Composable
    override fun AnimatedDestinationScopeImpl.Content() {
        val callXiaomiPageNavArgs =
            this.a.value as CallXiaomiPageNavArgs
        CallXiaomiPage(
            callXiaomiPageNavArgs.callInfoBean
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

    override operator fun invoke(navArgs: CallXiaomiPageNavArgs): f =
        with(navArgs) {
            buildRoute(callInfoBean)
        }

    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "CallXiaomiPageDestination"
}
