/*
 * Persists each new value of a count flow, skipping the value it already holds.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

class ActionCountObserver(private val flow: MutableStateFlow<Long>) {

    suspend fun observe() {
        // drop(1) skips the value present when collection starts, so only later changes are saved.
        // A StateFlow never completes, so this collect never returns.
        flow.drop(1).collect { count ->
            withContext(Dispatchers.IO) {
                // StateFlow conflates values, so values set while a write is running can be
                // skipped; only the latest one gets saved.
                SaveActionCountAction(count).save()
            }
        }
    }
}
