/*
 * Wraps a historical order together with its customer, its location and an untyped payment.
 */
package com.cylerix.olo.data.network.model.order.history

import com.cylerix.olo.data.network.model.customer.RemoteOrderCustomer
import com.cylerix.olo.data.network.model.merchant.RemoteMerchant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because payment is Any?, Moshi fills it with whatever raw maps, lists, strings, numbers or
 * booleans the JSON holds.
 */
@JsonClass(generateAdapter = true)
data class RemoteHistoricalOrderInfo(
    @Json(name = "customer")
    val customer: RemoteOrderCustomer,
    @Json(name = "location")
    val location: RemoteMerchant,
    @Json(name = "order")
    val order: RemoteHistoricalOrder,
    @Json(name = "payment")
    val payment: Any?
)
