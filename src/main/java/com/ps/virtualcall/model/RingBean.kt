/*
 * Immutable ring entry holding a title, an id and a Uri that may be null.
 */
package com.ps.virtualcall.model

import android.net.Uri

data class RingBean(
    val title: String,
    val uri: Uri?,
    val ringId: Int
)
