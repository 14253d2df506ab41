/*
 * Carries whether an order passed validation, read from and written to the JSON key "valid".
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorDashValidateOrderResponse(
    @Json(name = "valid")
    val isValid: Boolean,
)
