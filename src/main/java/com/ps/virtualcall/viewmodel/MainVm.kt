/*
 * Holds the selected bottom navigation item as a StateFlow, starting at the home item, and a
 * loading flag as Compose state.
 */
package com.ps.virtualcall.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.ui.BottomNavItem
import app.ui.HomeNavItem
import kotlinx.coroutines.flow.MutableStateFlow

class MainVm : ViewModel() {
    val uiState = MutableStateFlow<BottomNavItem>(HomeNavItem.homeItem)
    val loading = mutableStateOf(false)
}
