/*
 * Returns a new empty HashMap on every invoke, so no two callers share one map.
 */
package com.ps.virtualcall.util;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MapFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
