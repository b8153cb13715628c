/*
 * Builds a count flow that starts from the stored "action_count", or from the record store's count
 * when the stored value is 0 or absent. It then launches an observer that saves every later
 * change.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import scope.AppScope

val ActionCountFlowProvider = {
    val initialCount = App.mmkv.getLong("action_count", 0)

    MutableStateFlow(
        initialCount.takeIf { it != 0L } ?: StoreFlows.recordFlowLazy.value.value.count.toLong()
    ).also { flow ->
        AppScope.lazyDefaultScope.value.launch {
            ActionCountObserver(flow).observe()
        }
    }
}
