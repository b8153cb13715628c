/*
 * Defines a navigation destination that carries a WebParams value and shows WebPage with it.
 * buildRoute turns the value into bytes with the nav type's serializer, encodes them as URL-safe
 * Base64 and runs the result through encodeForRoute before appending it to the base route.
 * argsFrom reads the value back through WebParamsNavArgs.webParamsNavType from a SavedStateHandle
 * or a Bundle, and it throws if the value is missing.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.WebParams
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import java.util.Base64
import navargs.WebParamsNavArgs
import app.ui.WebPage
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object WebPageDestination : TypedDestinationSpec<WebPageDestinationNavArgs> {

    override val baseRoute = "web_page"

    override val route = "web_page/{webParams}"

    override val style: DestinationStyle = DestinationStyle.Default

    @Suppress("UNCHECKED_CAST")
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("webParams", WebParamsArgBlock(0) as NavArgumentBuilder.() -> Unit),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: WebPageDestinationNavArgs): Direction = buildRoute(navArgs.webParams)

    fun buildRoute(webParams: WebParams): Direction {
        val rawValue = webParams.let {
            val bytes = WebParamsNavArgs.webParamsNavType.serializer.toBytes(it)
            // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', so the encoded bytes
            // never contain a '/' that would split the route path.
            Base64.getUrlEncoder().encodeToString(bytes)
        }
        val argumentValue = encodeForRoute(rawValue)

        return Direction("$baseRoute/$argumentValue")
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): WebPageDestinationNavArgs =
        WebPageDestinationNavArgs(webParams = WebParamsNavArgs.webParamsNavType.get(savedStateHandle, "webParams")
            ?: throw RuntimeException("'webParams' argument is mandatory, but was not present!"))

    override fun argsFrom(bundle: Bundle?): WebPageDestinationNavArgs {
        val webParams: WebParams = WebParamsNavArgs.webParamsNavType.safeGet(bundle, "webParams")
            ?: throw RuntimeException("'webParams' argument is mandatory, but was not present!")

        return WebPageDestinationNavArgs(webParams = webParams)
    }

    @Composable
    override fun DestinationScope<WebPageDestinationNavArgs>.Content() {
        WebPage(webParams = navArgs.webParams)
    }

    override fun toString(): String = "WebPageDestination"
}
