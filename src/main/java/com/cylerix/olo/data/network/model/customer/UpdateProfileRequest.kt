/*
 * Carries the email and optional profile fields for a profile update, with JSON names from the
 * Json annotations.
 */
package com.cylerix.olo.data.network.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class UpdateProfileRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "full_name")
    val fullName: String?,
    @Json(name = "pin")
    val pin: String?,
    @Json(name = "zip_code")
    val zipCode: String?,
    @Json(name = "phone")
    val phone: String?,
){
    /**
     * The birth-date fields sit outside the constructor: they start null and must be assigned
     * after construction.
     */
    @Json(name ="birth_day")
    var birthDay: Int? = null

    @Json(name ="birth_month")
    var birthMonth: Int? = null

    @Json(name ="birth_year")
    var birthYear: Int? = null
}
