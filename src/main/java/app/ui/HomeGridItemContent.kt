package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ui.component.SpaceCard

/**
 * Builds the per-index cell; an index outside items throws, so the grid's count must equal
 * items.size.
 */
fun HomeGridItemContent(
    items: List<SpaceItem>,
    navController: NavHostController
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    SpaceCard(
        label = stringResource(item.title),
        iconRes = item.image,
        glowColor = item.color,
        null,
        null,
        onClick = remember(navController, item.page) { NavigateToPage(item.page, navController) }
    )
}
