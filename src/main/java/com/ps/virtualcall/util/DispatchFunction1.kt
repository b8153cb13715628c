package com.ps.virtualcall.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import io.ktor.server.routing.RoutingResolveTrace
import io.ktor.server.routing.RoutingRoot
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * kind picks the branch, and any value other than 0 or 1 falls to the last one. Each branch casts
 * its argument, so a mismatched type throws ClassCastException.
 */
class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // The result is unused, but the cast still fails fast on a wrong type.
                it as AnimatedContentTransitionScope<*>
                slideInHorizontally(tween(), SlideInOffset())
            }
            1 -> RoutingRoot.a(it as RoutingResolveTrace)
            else -> CoroutineDispatcher.Key.a(it as CoroutineContext.Element)
        }
    }
}
