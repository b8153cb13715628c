/*
 * Exposes a lazily created, shared RoundedOutlineProvider, and decides dark theme from the Store
 * flow's current value before falling back to the system night mode.
 */
package com.ps.virtualcall.util;

import android.content.res.Configuration;

import app.device.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThemeUtils {
    public static final Lazy outlineProvider;

    static {
        outlineProvider = LazyKt.lazy(new OutlineProviderFactory());
    }

    /**
     * A stored preference wins. If it is null, the system night bits decide.
     */
    public static final boolean isDarkTheme() {
        Store store = StoreFlows.INSTANCE.getStoreFlow().getValue();
        Boolean bool = store.getEnableDarkTheme();
        if (bool != null) {
            return bool.booleanValue();
        }
        // Example: uiMode 0x21 masked with 0x30 gives 0x20, which is night yes, so the result is
        // dark.
        return (AppContext.INSTANCE.getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
