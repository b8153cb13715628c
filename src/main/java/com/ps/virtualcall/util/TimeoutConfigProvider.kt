/*
 * Builds one V2.A_2 from its builder, with v, w and x each set to a value returned by OkHttp's
 * checkDuration.
 */
package com.ps.virtualcall.util

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import okhttp3.internal.checkDuration

// Client with all three builder timeouts set to 30 seconds
val TimeoutConfigProvider = {
    V2.A_2(
        V2.A_2.a_2().apply {
            // 30 seconds passes through Kotlin and Java Duration to 30000 milliseconds.
            // checkDuration returns that as an Int and throws for negative or out-of-range values.
            v = checkDuration("timeout", 30.toDuration(DurationUnit.SECONDS).toJavaDuration().toMillis(), TimeUnit.MILLISECONDS)
            w = checkDuration("timeout", 30.toDuration(DurationUnit.SECONDS).toJavaDuration().toMillis(), TimeUnit.MILLISECONDS)
            x = checkDuration("timeout", 30.toDuration(DurationUnit.SECONDS).toJavaDuration().toMillis(), TimeUnit.MILLISECONDS)
        }
    )
}
