/*
 * Wire form of a delivery address: five nullable strings whose JSON keys match the property names,
 * read and written by RemoteDeliveryAddressJsonAdapter.
 */
package com.cylerix.olo.data.network.model.order.complete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDeliveryAddress(
    @Json(name = "address1")
    val address1: String?,
    @Json(name = "address2")
    val address2: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "zip")
    val zip: String?
)
