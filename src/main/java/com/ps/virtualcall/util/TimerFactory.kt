package com.ps.virtualcall.util

object TimerFactory {
    val mapFactoryLazy = lazy { MapFactory() }
    val timerLazy = lazy { ThrottleTimer() }

    /**
     * Every wrapper shares the single ThrottleTimer held by timerLazy.
     */
    fun throttled(fn: () -> Unit): ThrottledRunnable {
        return ThrottledRunnable(timerLazy.value, fn)
    }
}
