/*
 * Holds the state read and overwritten by ThrottledAction and ThrottledRunnable: a 500 ms interval
 * and the time of the last allowed run. Equality, hash and text cover both fields, so a timer's
 * hash changes after each allowed run.
 */
package com.ps.virtualcall.util;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ThrottleTimer {
    public final long intervalMillis;
    public long lastRunMillis;

    public ThrottleTimer() {
        this(0);
    }

    public ThrottleTimer(int i) {
        this.intervalMillis = 500;
        // Starting at 0 lets the first call pass, since any current epoch time is more than 500 ms
        // past it.
        this.lastRunMillis = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThrottleTimer)) {
            return false;
        }

        ThrottleTimer other = (ThrottleTimer) object;
        if (this.intervalMillis != other.intervalMillis) {
            return false;
        }
        return this.lastRunMillis == other.lastRunMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.intervalMillis) * 31 + Long.hashCode(this.lastRunMillis);
    }

    @Override
    public final String toString() {
        return "ThrottleTimer(interval=" + this.intervalMillis + ", value=" + this.lastRunMillis + ")";
    }
}
