/*
 * Defines the welcome destination, which takes no arguments and renders WelcomePage. Its route has
 * no placeholders and is the same as baseRoute, so the object itself serves as its Direction and
 * invoke simply returns this.
 */
package app.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.ui.WelcomePage
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.Direction

object WelcomePageDestination : DirectionDestinationSpec {

    override val baseRoute = "welcome_page"

    override val route = "welcome_page"

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * No arguments are declared, so nothing is read back when this destination is shown.
     */
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WelcomePage()
    }

    override fun toString(): String = "WelcomePageDestination"
}
