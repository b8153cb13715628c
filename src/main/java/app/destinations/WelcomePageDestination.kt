package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import app.ui.WelcomePage
import spec.DestinationBase
import spec.DestinationSpec
import spec.Direction

object WelcomePageDestination : DestinationBase(), DestinationSpec<Unit>, Direction {

    override val baseRoute = "welcome_page"

    override val route = "welcome_page"

    override val transition: DestinationStyle = DestinationStyle

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle) = Unit

    @Composable
    override fun Content(impl: AnimatedDestinationScopeImpl) {
        WelcomePage()
    }

    override fun toString(): String = "WelcomePageDestination"
}
