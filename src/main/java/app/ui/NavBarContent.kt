/*
 * Draws one NavigationBarItem per ScaffoldExt in the given order, inside the bar's row. A tab
 * shows as selected when its label equals the label of the item held in selectedState. A click
 * hands the view model and item to SelectTabAction. The icon slot uses TabIconComposable, and the
 * label slot shows the label text.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ps.virtualcall.viewmodel.MainVm

@Composable
fun RowScope.NavBarContent(
    items: Array<ScaffoldExt>,
    viewModel: MainVm,
    selectedState: State<BottomNavItem>
) {
    items.forEach { item ->
        val selected = selectedState.value.label == item.navItem.label
        NavigationBarItem(
            selected = selected,
            onClick = SelectTabAction(viewModel, item),
            icon = TabIconComposable(item) as @Composable () -> Unit,
            label = { NavItemIcon(item) })
    }
}

/** The tab's label. */
@Composable
fun NavItemIcon(item: ScaffoldExt) {
    Text(item.navItem.label)
}

/** The tab's icon, its label as the description; TabIconComposable draws it. */
@Composable
fun TabIcon(navItem: BottomNavItem) {
    Icon(navItem.icon, navItem.label)
}
