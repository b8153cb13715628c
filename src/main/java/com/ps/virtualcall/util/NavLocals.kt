/*
 * Composition local for the NavHostController; reading it with no provider throws
 * IllegalStateException.
 */
package com.ps.virtualcall.util

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

object NavLocals {
    val LocalNavHostController = compositionLocalOf<NavHostController> {
        error("No NavController found!");
    }
}
