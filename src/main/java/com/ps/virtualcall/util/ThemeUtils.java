package com.ps.virtualcall.util;

import app.device.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThemeUtils {
    public static final Lazy outlineProvider;

    static {
        outlineProvider = LazyKt.lazy(new OutlineProviderFactory());
    }

    /**
     * A stored preference wins. If it is null, the system night bits decide: uiMode & 48 equals 32
     * in night mode.
     */
    public static final boolean isDarkTheme() {
        Store store = StoreFlows.INSTANCE.getStoreFlow().getValue();
        Boolean bool = store.getEnableDarkTheme();
        if (bool != null) {
            return bool.booleanValue();
        }
        return (AppContext.INSTANCE.getApplication().getResources().getConfiguration().uiMode & 48) == 32 ? Boolean.TRUE : Boolean.FALSE;
    }
}
