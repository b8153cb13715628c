/*
 * Supplies the per-index cell content for the home grid and the click action each tile runs. Each
 * cell looks up its SpaceItem by index, resolves the title string and colour, and renders a
 * SpaceCard. The card's onClick is a NavigateToPage, remembered per navController and page, which
 * maps the page number to a generated destination and navigates through the destinations
 * navigator.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.destinations.CallInfoPageDestination
import app.destinations.CallInfoPageDestinationNavArgs
import app.destinations.IncomePageDestination
import app.destinations.LowPowerPageDestination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import ui.component.SpaceCard

fun HomeGridItemContent(
    items: List<SpaceItem>,
    navController: NavHostController
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    SpaceCard(
        title = stringResource(item.title),
        imageRes = item.image,
        backgroundColor = Color(item.color),
        onClick = remember(navController, item.page) { NavigateToPage(item.page, navController) }
    )
}

/** A home tile's target: 1-6 CallInfoPage for that call style, 7 IncomePage, 8 LowPowerPage. */
class NavigateToPage(private val page: Int, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // A page outside 1..8 returns before navigating, so that tile does nothing when clicked.
        // Page 3, for example, opens CallInfoPage with 3 as its nav argument.
        val direction = when (page) {
            in 1..6 -> CallInfoPageDestination(CallInfoPageDestinationNavArgs(page))
            7 -> IncomePageDestination
            8 -> LowPowerPageDestination
            else -> return
        }
        navController.toDestinationsNavigator().navigate(direction)
    }
}
