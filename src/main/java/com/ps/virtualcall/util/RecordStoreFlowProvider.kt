/*
 * Decodes the RecordStore JSON saved under "record_store-v2". A default RecordStore is used when
 * nothing is saved or decoding throws. The store is wrapped in a state flow, and RecordDropLambda
 * is launched with that flow on the app scope.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import log.DLog
import scope.AppScope

val RecordStoreFlowProvider = {
    val store = App.mmkv.getString("record_store-v2", null)?.let { string ->
        try {
            App.store.b(string, RecordStore.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
            DLog.d(e)
            null
        }
    } ?: RecordStore()
    MutableStateFlow(store).also { a ->
        AppScope.lazyDefaultScope.value.launch(block = RecordDropLambda(a, null))
    }
}
