package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

class GridItemsBuilder(
    private val items: List<BottomNavItem>,
    private val navController: NavHostController
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each item is rebuilt with its title resolved from resources and given the current
        // destination, which is null before any navigation.
        scope.items(items) { item ->
            app.ui.BottomNavItem(stringResource(item.title),
                item.iconId,
                item.textId).Item(navController,
                navController.currentBackStackEntryAsState().value?.destination)
        }
    }
}
