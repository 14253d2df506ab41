/*
 * Holds the fields of a delivery-creation reply. Every field is non-null, so the matching adapter
 * throws when any key is missing or holds a JSON null.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DoorDashCreateDeliveryResponse(
    @Json(name = "id")
    val id: Int,

    @Json(name = "estimatedPickupTime")
    val estimatedPickupTime: ZonedDateTime,

    @Json(name = "estimatedDeliveryTime")
    val estimatedDeliveryTime: ZonedDateTime,

    @Json(name = "deliveryTrackingUrl")
    val deliveryTrackingUrl: String,
    
    @Json(name = "providerId")
    val providerId: String
)
