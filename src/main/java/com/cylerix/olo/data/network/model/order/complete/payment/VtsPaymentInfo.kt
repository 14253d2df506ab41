/*
 * Card payment details nested inside RemotePaymentInfo under vtsPaymentInfo, mapping saveCard to
 * the saveToPaymentMethod key.
 */
package com.cylerix.olo.data.network.model.order.complete.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * saveCard is the only non-nullable field and no field has a default, so Moshi's generated adapter
 * rejects a payload where saveToPaymentMethod is missing or null.
 */
@JsonClass(generateAdapter = true)
data class VtsPaymentInfo(
    @Json(name = "paymentToken")
    val paymentToken: String?,
    @Json(name = "saveToPaymentMethod")
    val saveCard: Boolean,
    @Json(name = "paymentMethodId")
    val paymentMethodId: Int?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "address1")
    val address1: String?,
    @Json(name = "address2")
    val address2: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "paymentChannel")
    val paymentChannel: String?
)
