/*
 * Defines a navigation destination keyed by one Int page number that shows CallInfoPage.
 * buildRoute turns the number into route text, and IntNavArgBuilder declares the argument with the
 * library's Int nav type. argsFrom parses the number back from a SavedStateHandle or a Bundle and
 * throws when it is absent. The file also declares the args holder.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.ui.CallInfoPage

object CallInfoPageDestination : TypedDestinationSpec<CallInfoPageDestinationNavArgs> {

    override val baseRoute = "call_info_page"

    override val route = "call_info_page/{page}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("page", IntNavArgBuilder()),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: CallInfoPageDestinationNavArgs): Direction = buildRoute(navArgs.page)

    /**
     * For example, page 3 gives the Direction "call_info_page/3", and -1 gives
     * "call_info_page/-1".
     */
    fun buildRoute(page: Int): Direction {
        val pageValue = page.toString()

        return Direction("$baseRoute/$pageValue")
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CallInfoPageDestinationNavArgs = CallInfoPageDestinationNavArgs(
        page = intNavType.get(savedStateHandle, "page") ?: throw RuntimeException("'page' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): CallInfoPageDestinationNavArgs {
        val page: Int = intNavType.safeGet(bundle, "page")
            ?: throw RuntimeException("'page' argument is mandatory, but was not present!")

        return CallInfoPageDestinationNavArgs(page = page)
    }

    @Composable
    override fun DestinationScope<CallInfoPageDestinationNavArgs>.Content() {
        CallInfoPage(page = navArgs.page)
    }

    override fun toString(): String = "CallInfoPageDestination"
}

/**
 * Value holder whose page field Content hands to CallInfoPage.
 */
data class CallInfoPageDestinationNavArgs(val page: Int)
