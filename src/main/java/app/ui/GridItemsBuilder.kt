/*
 * Turns a list of SpaceItem and a NavHostController into a LazyGridScope builder lambda that can
 * serve as a lazy grid's content block.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.navigation.NavHostController

class GridItemsBuilder(
    private val items: List<SpaceItem>,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // One cell per tile, each drawn by HomeGridItemContent.
        scope.items(items.size, itemContent = HomeGridItemContent(items, navController))
    }
}
