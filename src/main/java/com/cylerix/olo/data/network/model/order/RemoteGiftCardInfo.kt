/*
 * Holds a gift card's number and remaining balance, both as strings, read from JSON under the
 * names given in @Json.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteGiftCardInfo(
    /**
     * Card Number
     */
    @Json(name = "cardNumber") val cardNumber: String,
    /**
     * remainingBalanceAmount
     */
    @Json(name = "remainingBalanceAmount") val remainingBalanceAmount: String
)
