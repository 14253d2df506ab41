/*
 * Holds the eight address fields that AddUpdateAddressRequestJsonAdapter maps to snake_case JSON
 * keys; only tag and address2 may be null.
 */
package com.cylerix.olo.data.network.model.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the matching AddUpdateAddressRequestJsonAdapter class
 * rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class AddUpdateAddressRequest(
        @Json(name = "tag")
        val tag: String?,
        @Json(name = "address_1")
        val address1: String,
        @Json(name = "address_2")
        val address2: String?,
        @Json(name = "city")
        val city: String,
        @Json(name = "province_code")
        val provinceCode: String,
        @Json(name = "country_code")
        val countryCode: String,
        @Json(name = "postal_code")
        val postalCode: String,
        @Json(name = "is_default")
        val isDefault: Boolean
)
