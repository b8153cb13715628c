/*
 * Decodes the PrivacyStore JSON saved under "privacy_store". A default PrivacyStore is used when
 * nothing is saved or decoding throws. The store is wrapped in a state flow, and PrivacyDropLambda
 * is launched with that flow on the app scope.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import log.DLog
import scope.AppScope

val PrivacyStoreProvider = {
    val store = App.mmkv.getString("privacy_store", null)?.let { string ->
        try {
            App.store.b(string, PrivacyStore.serializer())
        } catch (e: Exception) {
            e.printStackTrace()
            DLog.d(e)
            null
        }
    } ?: PrivacyStore()
    MutableStateFlow(store).also { a ->
        AppScope.lazyDefaultScope.value.launch(block = PrivacyDropLambda(a, null))
    }
}
