/*
 * Function object that gives navigation an exit animation for kind 0, sliding out while fading.
 */
package com.ps.virtualcall.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally

// Kind 0 builds a navigation exit transition; any other kind yields null.
class ExitTransitionFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // This cast throws ClassCastException if input is not a transition scope; the
                // scope is otherwise unused.
                input as AnimatedContentTransitionScope<*>
                // A target of minus the full width moves old content off to the left, joined with
                // a fade-out on a default tween.
                slideOutHorizontally(tween()) { fullWidth -> -fullWidth }
                    .plus(fadeOut(animationSpec = tween()))
            }
            else -> null
        }
    }
}
