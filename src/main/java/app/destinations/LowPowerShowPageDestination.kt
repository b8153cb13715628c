/*
 * Defines the low-power show page destination, which carries one mandatory Int argument named id.
 * buildRoute and invoke turn an id into a concrete route, and the navArgument declaration makes
 * the navigation library parse that path segment as an Int. The two argsFrom overloads read the
 * value back from a SavedStateHandle or a Bundle, and Content passes it to LowPowerShowPage.
 */
package app.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.ui.LowPowerShowPage
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
* generated route for [com.ps.virtualcall.ui.LowPowerShowPage]
*/
object LowPowerShowPageDestination : TypedDestinationSpec<LowPowerShowPageNavArgs> {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "low_power_show_page"

    override val route: String = "low_power_show_page/{id}"

    /**
     * Throws rather than defaulting when id is absent, because the argument declares no default
     * value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LowPowerShowPageNavArgs = LowPowerShowPageNavArgs(
        id = intNavType.get(savedStateHandle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): LowPowerShowPageNavArgs {
        val id = 
            intNavType.safeGet(bundle, "id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
        return LowPowerShowPageNavArgs(
            id = id
        )
    }

    fun buildRoute(id: Int): Direction {
        val routeId = id.toString()

        // For id 7 this gives "low_power_show_page/7", which fills the {id} placeholder in route.
        return Direction("$baseRoute/$routeId")
    }

    @Composable
    override fun DestinationScope<LowPowerShowPageNavArgs>.Content() {
        LowPowerShowPage(
                iconRes = navArgs.id,
            )
    }

    override val arguments = listOf(
        navArgument("id") {
            type = intNavType
        }
    )

    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * @param navArgs arguments for the direction to LowPowerShowPageDestination
     */
    override fun invoke(navArgs: LowPowerShowPageNavArgs) = buildRoute(id = navArgs.id)

    override fun toString(): String = "LowPowerShowPageDestination"
}

data class LowPowerShowPageNavArgs(val id: Int)
