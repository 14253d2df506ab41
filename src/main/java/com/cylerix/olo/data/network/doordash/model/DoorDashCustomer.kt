/*
 * Carries customer contact details. Every text field may be null, and businessName and
 * shouldSendNotifications fall back to null and true when their keys are absent.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorDashCustomer(
    @Json(name = "phone_number")
    val phoneNumber: String?,

    @Json(name = "business_name")
    val businessName: String? = null,

    @Json(name = "first_name")
    val firstName: String?,

    @Json(name = "last_name")
    val lastName: String?,
    
    @Json(name = "email")
    val email: String?,

    @Json(name = "should_send_notifications")
    val shouldSendNotifications: Boolean = true
)
