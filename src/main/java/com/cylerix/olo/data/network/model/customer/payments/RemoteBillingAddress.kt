/*
 * Describes one billing address in its JSON form. id and postal_code are non-null, so the
 * generated adapter rejects them when they are missing or null. Every other field may be null or
 * absent.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isDefault is a nullable Boolean, so a missing is_default is read as null, not false.
 */
@JsonClass(generateAdapter = true)
class RemoteBillingAddress (
    @Json(name ="id")
        val id : String,
    @Json(name ="address_1")
        val address1: String?,
    @Json(name ="address_2")
        val address2 : String?,
    @Json(name ="city")
        val city : String?,
    @Json(name ="country_code")
        val countryCode  : String?,
    @Json(name ="is_default")
        val isDefault : Boolean?,
    @Json(name ="fax_number")
        val faxNumber : String?,
    @Json(name ="phone_number")
        val phoneNumber : String?,
    @Json(name ="address_type")
        val addressType : String?,
    @Json(name ="last_name")
        val lastName : String?,
    @Json(name ="first_name")
        val firstName : String?,
    @Json(name ="province_code")
        val provinceCode  : String?,
    @Json(name ="postal_code")
        val postalCode : String
)
