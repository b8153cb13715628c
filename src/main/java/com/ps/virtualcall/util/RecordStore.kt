package com.ps.virtualcall.util

import kotlinx.serialization.Serializable

/**
 * A missing clickCount decodes as 0. The class is private to this file.
 */
@Serializable
private data class RecordStore(val clickCount: Int = 0)
