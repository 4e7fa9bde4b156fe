package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.JsonClass

/**
 * A missing "message" becomes "Unknown error", but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class DynamicLinkResponse(
    val success: Boolean,
    val message: String? = "Unknown error", // Default to "Unknown error" if no message
    val error: ErrorResponse? = null,
    val data: LinkData? = null
)
