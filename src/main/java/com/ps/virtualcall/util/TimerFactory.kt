package com.ps.virtualcall.util

object TimerFactory {
    val dispatcherLazy = lazy { MapFactory() }
    val timerLazy = lazy { ThrottleTimerFactory() }

    /**
     * Every timer shares the single ThrottleTimerFactory held by timerLazy.
     */
    fun createTimer(fn: () -> Unit): ThrottledRunnable {
        return ThrottledRunnable(
            timer = timerLazy.value,
            fn = fn
        )
    }
}
