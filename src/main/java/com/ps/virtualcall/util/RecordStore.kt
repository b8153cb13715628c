package com.ps.virtualcall.util

import kotlinx.serialization.Serializable

/**
 * A missing clickCount decodes as 0.
 */
@Serializable
data class RecordStore(
    val clickCount: Int = 0,
    val fset: MutableSet<String> = mutableSetOf(),
    val uset: MutableSet<String> = mutableSetOf(),
)
