/*
 * Wraps a one-argument action so that it runs only when more than the timer's interval has passed
 * since the last allowed run; a skipped call returns Unit without running the action.
 */
package com.ps.virtualcall.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledAction implements Function1<Object, Unit> {
    public final ThrottleTimer timer;
    public final Function1 action;

    public ThrottledAction(ThrottleTimer timer, Function1 action) {
        this.timer = timer;
        this.action = action;
    }

    @Override
    public final Unit invoke(Object obj) {
        ThrottleTimer throttleTimer = this.timer;
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with lastRunMillis at 1000, a call at 1500 is dropped and a
        // call at 1501 runs.
        if (currentTimeMillis - throttleTimer.lastRunMillis > throttleTimer.intervalMillis) {
            throttleTimer.lastRunMillis = currentTimeMillis;
            this.action.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
