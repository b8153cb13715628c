/*
 * Function object that gives navigation a horizontal slide-in enter animation for kind 0.
 */
package com.ps.virtualcall.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

// Kind 0 builds a navigation enter transition; any other kind yields null.
class EnterTransitionFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // This cast throws ClassCastException if input is not a transition scope; the
                // scope is otherwise unused.
                input as AnimatedContentTransitionScope<*>
                // The start offset is the full width, so content enters from the right and settles
                // at zero on a default tween.
                slideInHorizontally(tween()) { fullWidth -> fullWidth }
            }
            else -> null
        }
    }
}
