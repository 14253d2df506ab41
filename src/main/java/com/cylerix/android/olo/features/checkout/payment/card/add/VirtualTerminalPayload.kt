/*
 * Holds the card token and card details read from one JSON object. Each property maps to the JSON
 * key of the same name, and none of them may be null.
 */
package com.cylerix.android.olo.features.checkout.payment.card.add

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VirtualTerminalPayload(
    @Json(name = "token") val token: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "saveCard") val saveCard: Boolean,
    @Json(name = "cardNumber") val cardNumber: String,
    @Json(name = "cardBin") val cardBin: String,
    @Json(name = "cardExp") val cardExp: String,
    @Json(name = "cardholderName") val cardholderName: String
)
