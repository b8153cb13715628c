/*
 * Exposes two theme flags taken from StoreFlows.storeFlow as StateFlows, plus a playback flag.
 * Each flag flow wraps a copy of the store flow, debounced by 300 ms, in a small mapping Flow
 * whose collector forwards one field of each emitted Store. stateIn with Eagerly starts collecting
 * as soon as the view model is built and keeps collecting until viewModelScope is cancelled. The
 * start value is read synchronously from the store's current value, so readers get a value before
 * the first debounced emission.
 */
package com.ps.virtualcall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ps.virtualcall.util.StoreFlows
import com.ps.virtualcall.util.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class MainViewModel : ViewModel() {

    /** Whether the income voice plays: null before any play, then true while it plays. */
    val playingState = MutableStateFlow<Boolean?>(null)

    /**
     * Maps each Store to enableDarkTheme. The debounce is applied to the source passed in,
     * not here.
     */
    class DarkThemeFlow(private val flow: Flow<Store>) : Flow<Boolean?> {
        // Forwards each Store downstream as its enableDarkTheme value, and a new one is made for
        // each collect call.
        class DarkThemeCollector(
            private val collector: FlowCollector<Boolean?>,
        ) : FlowCollector<Store> {
            override suspend fun emit(value: Store) {
                collector.emit(value.enableDarkTheme)
            }
        }

        // The flow is cold, so each collect subscribes to the source flow again.
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(DarkThemeCollector(collector))
        }
    }

    /**
     * Store changes that arrive within 300 ms of each other collapse into one emission. The
     * StateFlow also drops a value equal to the current one, so a change to another store field
     * emits nothing here.
     */
    val darkThemeFlow: StateFlow<Boolean?> = DarkThemeFlow(
        StoreFlows.storeFlow.debounce(300)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StoreFlows.storeFlow.value.enableDarkTheme
    )

    /**
     * Same mapping as DarkThemeFlow, but over enableDynamicColor and with a non-null type.
     */
    class DynamicColorFlow(private val flow: Flow<Store>) : Flow<Boolean> {
        class DynamicColorCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<Store> {
            override suspend fun emit(value: Store) {
                collector.emit(value.enableDynamicColor)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(DynamicColorCollector(collector))
        }
    }

    /**
     * Same pattern as darkThemeFlow, applied to enableDynamicColor.
     */
    val dynamicColorFlow: StateFlow<Boolean> = DynamicColorFlow(
        StoreFlows.storeFlow.debounce(300)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StoreFlows.storeFlow.value.enableDynamicColor
    )
}
