/*
 * Holds a network error body: a code typed only as Any and read through an OloCode-qualified
 * adapter, a required message, an optional reference number and optional alternate date-times.
 */
package com.cylerix.olo.data.network.model.error

import com.cylerix.olo.data.network.adapter.OloCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class OloNetworkErrorResponse(
    @OloCode @Json(name = "code") val code: Any,
    @Json(name = "message") val message: String,
    @Json(name = "referenceNumber") val referenceNumber: Long?,
    @Json(name = "alternateDateTimes") val alternateDateTimes: List<ZonedDateTime>? = null,
)
