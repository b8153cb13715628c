/*
 * Voice entry whose path defaults to null; isPlaying is Compose state, so changing it recomposes
 * readers.
 */
package com.ps.virtualcall.model

import androidx.compose.runtime.MutableState

data class VoiceBean(
    val title: String,
    val path: String? = null,
    val voiceId: Int,
    var isPlaying: MutableState<Boolean>
)
