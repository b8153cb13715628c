package com.ps.virtualcall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ps.virtualcall.util.StoreFlows
import com.ps.virtualcall.util.ThemeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class MainViewModel : ViewModel() {

    /**
     * Maps each ThemeSettings to darkThemeOrNull. The debounce is applied to the source passed in,
     * not here.
     */
    class DebouncedFlagFlow(private val flow: Flow<ThemeSettings>) : Flow<Boolean?> {
        class FlagFlowCollector(
            private val collector: FlowCollector<Boolean?>,
        ) : FlowCollector<ThemeSettings> {
            override suspend fun emit(value: ThemeSettings) {
                collector.emit(value.darkThemeOrNull)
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
        initialValue = StoreFlows.storeFlow.value.darkThemeOrNull
    )

    class DebouncedEnabledFlow(private val flow: Flow<ThemeSettings>) : Flow<Boolean> {
        class EnabledFlowCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<ThemeSettings> {
            override suspend fun emit(value: ThemeSettings) {
                collector.emit(value.isEnableDynamicColor)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(EnabledFlowCollector(collector))
        }
    }

    /**
     * Same pattern as flagFlow, applied to isEnableDynamicColor.
     */
    val enabledFlow: StateFlow<Boolean> = DebouncedEnabledFlow(
        StoreFlows.storeFlow.debounce(300)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StoreFlows.storeFlow.value.isEnableDynamicColor
    )
}
