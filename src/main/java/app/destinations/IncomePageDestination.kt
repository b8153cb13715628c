/*
 * Registers the income page as a navigation destination with no arguments. Its route is the fixed
 * string "income_page", Content renders IncomePage with no parameters, and invoke returns the
 * object itself as the Direction to navigate to.
 */
package app.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ps.virtualcall.ui.IncomePage
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
* generated route for [com.ps.virtualcall.ui.IncomePage]
*/
object IncomePageDestination : DirectionDestinationSpec {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "income_page"

    /**
     * With no arguments the full route equals the base route, so there are no placeholders to
     * fill.
     */
    override val route: String = "$baseRoute"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        IncomePage(
            )
    }

    override val arguments = emptyList<NamedNavArgument>()

    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * This destination has no arguments, so you can also just use this object directly 
     */
    override fun invoke(navArgs: Unit) = this

    override fun toString(): String = "IncomePageDestination"
}
