package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ps.virtualcall.ui.IncomePage
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import q1.a_2
import q1.f
import q1.j

/**
* generated route for [com.ps.virtualcall.ui.IncomePage]
*/
object IncomePageDestination : a_2(), j<Unit>, f {
    private val style: DestinationStyle = DestinationStyle

    override val baseRoute: String = "income_page"

    override val route: String = "$baseRoute"

    override fun argsFrom(bundle: Bundle) = Unit

    @Composable
    override fun AnimatedDestinationScopeImpl<Unit>.b() {
        IncomePage(
            )
    }

    override val arguments = emptyList<NamedNavArgument>()

    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * This destination has no arguments, so you can also just use this object directly 
     */
    override fun invoke(navArgs: Unit) = this

    override fun a(): DestinationStyle = style
    override fun toString(): String = "IncomePageDestination"
}
