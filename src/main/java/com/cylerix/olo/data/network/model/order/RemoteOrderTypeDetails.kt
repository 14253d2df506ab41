/*
 * Holds one order type's settings as read from JSON: its id and name, whether tips apply, the
 * suggested and default tip percentages, and a customer message that may need acknowledgement.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteOrderTypeDetails(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "tippable") val tippable: Boolean,
    @Json(name = "suggestedTipPercentages") val suggestedTipPercentages: List<Int>,
    @Json(name = "defaultTipPercentage") val defaultTipPercentage: Int,
    @Json(name = "customerMessage") val customerMessage: String,
    @Json(name = "customerMessageRequiresAck") val customerMessageRequiresAck: Boolean
)
