/*
 * Creates a fresh ThrottleTimer, with a 500 ms interval and no prior run, on each invoke.
 */
package com.ps.virtualcall.util;

import kotlin.jvm.functions.Function0;

public final class ThrottleTimerFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ThrottleTimer(0);
    }
}
