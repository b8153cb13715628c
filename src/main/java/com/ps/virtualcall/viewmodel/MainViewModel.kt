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
    class DebouncedFlagFlow(private val flow: Flow<Store>) : Flow<Boolean?> {
        class FlagFlowCollector(
            private val collector: FlowCollector<Boolean?>,
        ) : FlowCollector<Store> {
            override suspend fun emit(value: Store) {
                collector.emit(value.enableDarkTheme)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(FlagFlowCollector(collector))
        }
    }

    /**
     * Emits only after settings stay unchanged for 300 ms. Eagerly starts collecting at once, and
     * initialValue gives a value before the first debounced emission. StateFlow drops repeats of
     * an equal value.
     */
    val flagFlow: StateFlow<Boolean?> = DebouncedFlagFlow(
        StoreFlows.storeFlow.debounce(300)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StoreFlows.storeFlow.value.enableDarkTheme
    )

    class DebouncedEnabledFlow(private val flow: Flow<Store>) : Flow<Boolean> {
        class EnabledFlowCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<Store> {
            override suspend fun emit(value: Store) {
                collector.emit(value.enableDynamicColor)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(EnabledFlowCollector(collector))
        }
    }

    /**
     * Same pattern as flagFlow, applied to enableDynamicColor.
     */
    val enabledFlow: StateFlow<Boolean> = DebouncedEnabledFlow(
        StoreFlows.storeFlow.debounce(300)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StoreFlows.storeFlow.value.enableDynamicColor
    )
}
