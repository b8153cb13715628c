package com.ps.virtualcall.util

import kotlinx.serialization.Serializable

// Define the PrivacyStore data model
@Serializable
data class PrivacyStore(
    val githubCookie: String? = null,
    val agreed: Boolean = false,
    val showDeniedWarning: Boolean = true,
)

/** In-memory state held by StoreFlows.miscFlowLazy; nothing reads it yet. */
class PrivacyFlowStore
