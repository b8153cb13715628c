/*
 * Supplies a new RoundedOutlineProvider on each call; ThemeUtils wraps it in a lazy so that only
 * one is kept.
 */
package com.ps.virtualcall.util;

import kotlin.jvm.functions.Function0;

public final class OutlineProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new RoundedOutlineProvider();
    }
}
