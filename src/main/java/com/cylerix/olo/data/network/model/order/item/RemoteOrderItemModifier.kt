/*
 * Holds one modifier option of an order item for Moshi; the JSON key "id" maps to optionId, and
 * only displayAmount and price may be null.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteOrderItemModifier(
  @Json(name = "displayAmount") val displayAmount: String?,
  @Json(name = "groupItemId") val groupItemId: String,
  @Json(name = "id") val optionId: String,
  @Json(name = "name") val name: String,
  @Json(name = "price") val price: BigDecimal?
)
