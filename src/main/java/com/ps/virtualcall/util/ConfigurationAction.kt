package com.ps.virtualcall.util

/**
 * Receiver lambda whose only effect is setting flag b.
 */
val ConfigurationAction: S2.f.() -> Unit = {
    b = true
}
