package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.io.AesCtrHmacKeyParser
import com.ps.virtualcall.ui.LowPowerShowPage
import com.ps.virtualcall.util.DestinationStyle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl
import q1.a_2
import q1.g
import q1.j

/**
* generated route for [com.ps.virtualcall.ui.LowPowerShowPage]
*/
object LowPowerShowPageDestination : a_2(), j<LowPowerShowPageNavArgs> {
    private val style: DestinationStyle = DestinationStyle

    override val baseRoute: String = ""

    override val route: String = "low_power_show_page/{id}"

    override fun argsFrom(bundle: Bundle): LowPowerShowPageNavArgs {
        val id = 
            DestinationsIntNavType.get(bundle, "") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
        return LowPowerShowPageNavArgs(
            id = id
        )
    }

    fun buildRoute(id: Int): g {
        val routeId = id.toString()

        return AesCtrHmacKeyParser.createRoute("$baseRoute$routeId")
    }

    @Composable
    override fun AnimatedDestinationScopeImpl<LowPowerShowPageNavArgs>.b() {
        LowPowerShowPage(
                id = a.value.id,
            )
    }

    override val arguments = listOf(
        navArgument("") {
            type = DestinationsIntNavType
        }
    )

    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * @param navArgs arguments for the direction to LowPowerShowPageDestination
     */
    override fun invoke(navArgs: LowPowerShowPageNavArgs) = buildRoute(id = navArgs.id)

    override fun a(): DestinationStyle = style
    override fun toString(): String = "LowPowerShowPageDestination"
}
