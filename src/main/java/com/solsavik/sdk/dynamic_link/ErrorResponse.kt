/*
 * Moshi-mapped error body holding a numeric status, an error code, a code message and a readable
 * message.
 */
package com.solsavik.sdk.dynamic_link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "statusCode") val statusCode: Int,
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "codeMsg") val codeMsg: String,
    @Json(name = "message") val message: String
)
