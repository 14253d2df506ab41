/*
 * Describes one payment as read from JSON, with money values as BigDecimal. The amount, name,
 * surchargesAmount and totalAmount are required, while the card info, id and tipAmount may be
 * null.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemotePayment(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "creditCardInfo") val creditCardInfo: RemoteCreditCardInfo?,
    @Json(name = "giftCardInfo") val giftCardInfo: RemoteGiftCardInfo?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "surchargesAmount") val surchargesAmount: BigDecimal,
    @Json(name = "tipAmount") val tipAmount: BigDecimal?,
    @Json(name = "totalAmount") val totalAmount: BigDecimal
)
