/*
 * Declares one kotlinx-serializable data class whose properties, most of them mutable, carry a
 * call's media, timing and alert settings.
 */
package com.ps.virtualcall.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key, nullable ones included, unless the
 * format is configured otherwise.
 */
@Serializable
data class CallInfoBean(
    var address: String,
    var phone: String,
    var voice: Int,
    var headIcon: Int?,
    var headIconPath: String?,
    val bg: Int?,
    val bgPath: String?,
    var voicePath: String?,
    var delayTime: Long?,
    var atTimeChecked: Boolean,
    var atTime: Long?,
    var repeatCount: Int?,
    var vibrate: Boolean,
    var outPlay: Boolean,
    var ring: Boolean,
    var ringUri: String,
    var ringId: Int
)
