/*
 * Moshi-mapped redirect targets per platform, each optional and null by default.
 */
package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Redirection(
    @Json(name = "android") val android: String? = null,
    @Json(name = "ios") val ios: String? = null,
    @Json(name = "desktop") val desktop: String? = null
) {
    /**
     * Always holds all three keys; a missing target maps to an empty string rather than being left
     * out.
     */
    fun toMutableMap(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["android"] = android ?: ""
        map["ios"] = ios ?: ""
        map["desktop"] = desktop ?: ""
        return map
    }
}
