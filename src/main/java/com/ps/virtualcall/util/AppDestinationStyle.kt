package com.ps.virtualcall.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle

/** Pages slide in from the right and out to the left; going back slides in from the left. */
@Suppress("UNCHECKED_CAST")
object AppDestinationStyle : NavHostAnimatedDestinationStyle() {
    override val enterTransition =
        EnterTransitionFunction(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
    override val exitTransition =
        ExitTransitionFunction(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
    override val popEnterTransition =
        PopEnterTransitionFunction(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
}

/** Pop-enter offset: the page comes in from one width to the left. */
class SlideInOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
