/*
 * Holds the two optional integers returned when unregistering; Moshi generates its adapter.
 */
package com.cylerix.olo.domain.messaging.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnregisterPushNotificationResponse(
    @Json(name = "success")
    val success: Int?,
    @Json(name = "unregistered")
    val unregistered: Int?
)
