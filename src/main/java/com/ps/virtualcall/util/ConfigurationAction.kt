package com.ps.virtualcall.util

import kotlinx.serialization.json.JsonBuilder

/**
 * Receiver lambda whose only effect is letting stored data carry keys this version does not know.
 */
val ConfigurationAction: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
