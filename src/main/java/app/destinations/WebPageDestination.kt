package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.WebParams
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import encoding.RouteEncoding
import java.util.Base64
import navargs.WebParamsNavArgs
import routing.RouteFactory
import app.ui.WebPage
import spec.DestinationBase
import spec.DestinationSpec
import spec.Direction
import spec.Route

object WebPageDestination : DestinationBase(), DestinationSpec<WebPageDestinationNavArgs> {

    override val baseRoute = ""

    override val route = "web_page/{webParams}"

    override val transition: DestinationStyle = DestinationStyle

    @Suppress("UNCHECKED_CAST")
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("webParams", ArgOrResponseBlock(0) as NavArgumentBuilder.() -> Unit),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: WebPageDestinationNavArgs): Direction = buildRoute(navArgs.webParams)

    fun buildRoute(webParams: WebParams): Route {
        val rawValue = webParams.let {
            val bytes = WebParamsNavArgs.webParamsNavType.serializer.toBytes(it)
            Base64.getUrlEncoder().encodeToString(bytes)
        }
        val argumentValue = RouteEncoding.encodeArgument(rawValue)

        return RouteFactory.createRoute("$baseRoute$argumentValue")
    }

    override fun argsFrom(bundle: Bundle): WebPageDestinationNavArgs {
        val webParams: WebParams = WebParamsNavArgs.webParamsNavType.getOrNull(bundle, "webParams")
            ?: throw RuntimeException("'webParams' argument is mandatory, but was not present!")

        return WebPageDestinationNavArgs(webParams = webParams)
    }

    @Composable
    override fun Content(impl: AnimatedDestinationScopeImpl) {
        WebPage(webParams = (impl.a.value as WebPageDestinationNavArgs).webParams)
    }

    override fun toString(): String = "WebPageDestination"
}
