/*
 * Applies the same gating as ThrottledAction to a no-argument action, and wrappers that share one
 * ThrottleTimer throttle each other.
 */
package com.ps.virtualcall.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledRunnable implements Function0<Unit> {
    public final ThrottleTimer timer;
    public final Function0 action;

    public ThrottledRunnable(ThrottleTimer throttleTimer, Function0 function0) {
        this.timer = throttleTimer;
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        ThrottleTimer throttleTimer = this.timer;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - throttleTimer.lastRunMillis > throttleTimer.intervalMillis) {
            // The timestamp is stored before the action runs, so a nested call made from inside
            // the action is dropped.
            throttleTimer.lastRunMillis = currentTimeMillis;
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
