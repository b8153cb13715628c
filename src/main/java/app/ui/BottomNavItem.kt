/*
 * Holds one bottom navigation tab: the text shown under it and its icon.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val icon: ImageVector
)
