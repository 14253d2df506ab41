/*
 * Holds the check-registration reply: customer id, email and is_password_set may be null, while
 * new_user is required and goes through the IntAsBoolean-qualified adapter.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckRegistrationResponse(
    @Json(name = "customer_id") val customerId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "is_password_set") val isPasswordSet: Int?,
    @IntAsBoolean @Json(name = "new_user") val isNewUser: Boolean
)
