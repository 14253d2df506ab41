/*
 * Holds the account-creation reply: a required success flag read through the
 * IntAsBoolean-qualified adapter, and an optional customer id.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateAccountResponse(
    @IntAsBoolean @Json(name = "success") val success: Boolean,
    @Json(name = "customer_id") val customerId: String?
)
