package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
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
            icon = { TabIconComposable(item) },
            label = { NavItemIcon(item) })
    }
}
