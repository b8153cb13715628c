package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import navtypes.IntNavTypes
import routing.RouteFactory
import app.ui.CallInfoPage
import spec.DestinationBase
import spec.DestinationSpec
import spec.Direction
import spec.Route

object CallInfoPageDestination : DestinationBase(), DestinationSpec<CallInfoPageDestinationNavArgs> {

    override val baseRoute = ""

    override val route = "call_info_page/{page}"

    override val transition: DestinationStyle = DestinationStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("page", IntNavArgBuilder()),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: CallInfoPageDestinationNavArgs): Direction = buildRoute(navArgs.page)

    fun buildRoute(page: Int): Route {
        val pageValue = page.toString()

        return RouteFactory.createRoute("$baseRoute$pageValue")
    }

    override fun argsFrom(bundle: Bundle): CallInfoPageDestinationNavArgs {
        val page: Int = IntNavTypes.intNavType.a(bundle, "page")
            ?: throw RuntimeException("'page' argument is mandatory, but was not present!")

        return CallInfoPageDestinationNavArgs(page = page)
    }

    @Composable
    override fun Content(impl: AnimatedDestinationScopeImpl) {
        CallInfoPage(page = (impl.a.value as CallInfoPageDestinationNavArgs).page)
    }

    override fun toString(): String = "CallInfoPageDestination"
}
