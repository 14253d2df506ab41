/*
 * Holds four nullable fields that CompleteOrderRequestJsonAdapter reads and writes under the same
 * JSON keys; @JsonClass(generateAdapter = true) has Moshi use that generated adapter.
 */
package com.cylerix.olo.data.network.model.order.complete

import com.cylerix.olo.data.network.model.order.complete.payment.RemotePaymentInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteOrderRequest(
    @Json(name = "paymentInfo")
    val paymentInfo: List<RemotePaymentInfo>?,
    @Json(name = "customer")
    val customer: RemoteCustomerInfo?,
    @Json(name = "deliveryAddress")
    val deliveryAddress: RemoteDeliveryAddress?,
    @Json(name = "orderNotes")
    val orderNotes: String?,
)
