package com.ps.virtualcall.util;

import com.tencent.mmkv.MMKV;

import app.io.StoreFactory;
import storage.DataCacheFactory;
import storage.DataSourceFactory;
import storage.Store;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Process-wide singletons. Kotlin's default lazy is synchronized, so concurrent first reads build
 * each value once and then share it.
 */
public final class AppLazies {
    public static final Lazy mmkv;
    public static final Lazy store;
    public static final Lazy dataSource;
    public static final Lazy dataCache;
    public static final Lazy clientProvider;
    public static final Lazy sessionProvider;

    static {
        mmkv = LazyKt.lazy(new MmkvFactory(0));
        store = LazyKt.lazy(new StoreFactory(2));
        dataSource = LazyKt.lazy(new DataSourceFactory(1));
        dataCache = LazyKt.lazy(new DataCacheFactory(1));
        clientProvider = LazyKt.lazy(new ClientProvider());
        sessionProvider = LazyKt.lazy(new CollatorProvider());
    }

    /**
     * Unchecked cast: the StoreFactory(2) result must be a Store, or this throws
     * ClassCastException.
     */
    public static final Store getStore() {
        return (Store)store.getValue();
    }

    public static final MMKV getMmkv() {
        return (MMKV)mmkv.getValue();
    }
}
