/*
 * Serializes a list of id strings under the JSON key itemIds, not orderIds.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveOrderItemsRequest constructor(
    @Json(name = "itemIds")
    val orderIds: List<String>
)
