/*
 * Groups a screen's bottom-nav item, its modifier and its composable slots. The floating button
 * defaults to empty, and the content receives PaddingValues.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class ScaffoldExt(
    val navItem: BottomNavItem,
    val modifier: Modifier,
    val topBar: @Composable (() -> Unit),
    val floatingActionButton: @Composable (() -> Unit) = { },
    val content: @Composable ((PaddingValues) -> Unit)
)
