/*
 * Pairs an Instant timestamp with stacktrace text, and needs a Moshi instance that can adapt
 * Instant.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
class ExceptionReportRequest(
    @Json(name = "timestamp")
    val timestamp: Instant,
    @Json(name = "stacktrace")
    val stacktrace: String
)
