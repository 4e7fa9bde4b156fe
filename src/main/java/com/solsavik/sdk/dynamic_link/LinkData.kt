/*
 * Moshi-mapped JSON object whose only field is the string under key link.
 */
package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkData(
    @Json(name = "link") val link: String
)
