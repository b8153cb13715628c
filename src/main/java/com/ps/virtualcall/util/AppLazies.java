/*
 * Holds app-wide Kotlin lazies for the default MMKV instance, a Store and a collator from
 * CollatorProviderKt. Each value is created on its first getValue and reused after that, and the
 * two getters cast the value to its type.
 */
package com.ps.virtualcall.util;

import com.tencent.mmkv.MMKV;

import storage.Store;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppLazies {
    public static final Lazy mmkv;
    public static final Lazy store;
    public static final Lazy collator;

    static {
        mmkv = LazyKt.lazy(MMKV::defaultMMKV);
        store = LazyKt.lazy(Store::new);
        collator = LazyKt.lazy(CollatorProviderKt.getCollatorProvider());
    }

    /**
     * Unchecked cast: the lazy's value must be a Store, or this throws ClassCastException.
     */
    public static final Store getStore() {
        return (Store)store.getValue();
    }

    public static final MMKV getMmkv() {
        return (MMKV)mmkv.getValue();
    }
}
