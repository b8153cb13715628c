/*
 * Decodes the Store JSON saved under "store-v2". A default Store is used when nothing is saved or
 * decoding throws. The store is wrapped in a state flow, and ThemeDropLambda is launched with that
 * flow on the app scope.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import log.DLog
import scope.AppScope

val ThemeStoreFlowProvider = {
    val store = App.mmkv.getString("store-v2", null)?.let { string ->
        try {
            App.store.b(string, Store.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
            DLog.d(e)
            null
        }
    } ?: Store()
    MutableStateFlow(store).also { a ->
        AppScope.lazyDefaultScope.value.launch(block = ThemeDropLambda(a, null))
    }
}
