/*
 * Title and url pair encodable by kotlinx.serialization; decoding requires both fields, having no
 * defaults.
 */
package com.ps.virtualcall.model

import kotlinx.serialization.Serializable

@Serializable
data class WebParams(val title: String, val url: String)
