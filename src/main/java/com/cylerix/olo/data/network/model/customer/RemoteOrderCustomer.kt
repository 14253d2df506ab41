/*
 * Holds the customer attached to an order, mapped to JSON by the Json annotation names. Only
 * email, firstName and lastName are required, and the keys phone and phoneNo map to phoneNumber1
 * and phoneNumber2.
 */
package com.cylerix.olo.data.network.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteOrderCustomer(
    @Json(name = "city") val city: String?,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "id") val id: Int?,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phone") val phoneNumber1: String?,
    @Json(name = "phoneNo") val phoneNumber2: String?,
    @Json(name = "cyleRixCustomerId") val cyleRixCustomerId: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "street1") val street1: String?,
    @Json(name = "street2") val street2: String?,
    @Json(name = "zip") val zip: String?,
)
