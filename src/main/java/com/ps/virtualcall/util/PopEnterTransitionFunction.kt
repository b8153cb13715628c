package com.ps.virtualcall.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

/**
 * kind 0 builds the pop-enter transition; any other kind yields null. The branch casts its
 * argument, so a mismatched type throws ClassCastException.
 */
class PopEnterTransitionFunction(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // The result is unused, but the cast still fails fast on a wrong type.
                it as AnimatedContentTransitionScope<*>
                slideInHorizontally(tween(), SlideInOffset())
            }
            else -> null
        }
    }
}
