package com.ps.virtualcall.util

import kotlinx.serialization.Serializable

// Define the PrivacyStore data model
@Serializable
data class PrivacyStore(
    val githubCookie: String? = null
)
