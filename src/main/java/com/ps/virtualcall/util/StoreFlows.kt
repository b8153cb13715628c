/*
 * Holds three persisted state flows and one in-memory flow. Each persisted flow is built lazily:
 * it reads bytes from MMKV under a fixed key and decodes them with the serializer from
 * AppLazies.getStore(), or uses a default value when that key has no bytes. Creating a persisted
 * flow also starts a MainScope coroutine. That coroutine writes each later value back under the
 * same key on Dispatchers.IO. So assigning a new value to a flow's value is what saves it.
 */
package com.ps.virtualcall.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StoreFlows {
    /**
     * The read and decode run on the first access to value, on the calling thread. Kotlin's
     * default lazy is synchronized, so only one flow and one collector are created.
     */
    val storeFlowLazy = lazy {
        MutableStateFlow(run {
            AppLazies.getMmkv().getBytes("store-v2", null)
                ?.let { AppLazies.getStore().decodeFromByteArray(Store.serializer(), it) } ?: Store()
        }).also {
            MainScope().launch { collectStore(it) }
        }
    }

    val storeFlow: MutableStateFlow<Store>
        get() = storeFlowLazy.value

    val recordFlowLazy = lazy {
        MutableStateFlow(run {
            AppLazies.getMmkv().getBytes("record_store-v2", null)
                ?.let { AppLazies.getStore().decodeFromByteArray(RecordStore.serializer(), it) }
                ?: RecordStore(fset = mutableSetOf(), uset = mutableSetOf())
        }).also {
            MainScope().launch { collectRecord(it) }
        }
    }

    val privacyFlowLazy = lazy {
        MutableStateFlow(run {
            AppLazies.getMmkv().getBytes("privacy_store", null)
                ?.let { AppLazies.getStore().decodeFromByteArray(PrivacyStore.serializer(), it) }
                ?: PrivacyStore(agreed = false, showDeniedWarning = true)
        }).also {
            MainScope().launch { collectPrivacy(it) }
        }
    }

    val miscFlowLazy = lazy {
        // This flow has no storage key, so it starts from its default value in every process.
        MutableStateFlow(PrivacyFlowStore())
    }


    private suspend fun collectPrivacy(flow: MutableStateFlow<PrivacyStore>) {
        // drop(1) skips the value that was just loaded or defaulted, so startup does not write it
        // back. A StateFlow does not emit a value equal to the current one, so assigning an equal
        // value writes nothing.
        flow.drop(1).collect { writePrivacy(it) }
    }

    private suspend fun writePrivacy(value: PrivacyStore) {
        // Encoding and the MMKV write run on the IO dispatcher so they do not block the
        // main-thread collector.
        withContext(Dispatchers.IO) {
            AppLazies.getMmkv().encode(
                "privacy_store",
                AppLazies.getStore().encodeToByteArray(PrivacyStore.serializer(), value)
            )
        }
    }

    private suspend fun collectRecord(flow: MutableStateFlow<RecordStore>) {
        flow.drop(1).collect { writeRecord(it) }
    }

    private suspend fun writeRecord(value: RecordStore) {
        withContext(Dispatchers.IO) {
            AppLazies.getMmkv().encode(
                "record_store-v2",
                AppLazies.getStore().encodeToByteArray(RecordStore.serializer(), value)
            )
        }
    }

    private suspend fun collectStore(flow: MutableStateFlow<Store>) {
        flow.drop(1).collect { writeStore(it) }
    }

    private suspend fun writeStore(value: Store) {
        withContext(Dispatchers.IO) {
            AppLazies.getMmkv().encode(
                "store-v2",
                AppLazies.getStore().encodeToByteArray(Store.serializer(), value)
            )
        }
    }
}
