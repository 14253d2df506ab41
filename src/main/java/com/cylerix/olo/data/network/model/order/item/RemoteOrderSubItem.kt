/*
 * Response model for a sub item of an order line, with nested modifier groups and sub item groups.
 * Nullable properties may be missing or null in JSON, while every non-null property, including
 * both lists, must be present. price and createdDateTime are decoded through whatever BigDecimal
 * and ZonedDateTime adapters the Moshi instance provides.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class RemoteOrderSubItem(
  @Json(name = "amount") val amount: String?,
  @Json(name = "createdDateTime") val createdDateTime: ZonedDateTime?,
  @Json(name = "displayAmount") val displayAmount: String?,
  @Json(name = "id") val id: String,
  @Json(name = "itemSummaryDisplayAmount") val itemSummaryDisplayAmount: String?,
  @Json(name = "menuItemId") val menuItemId: String,
  @Json(name = "menuItemLocationId") val menuItemLocationId: String,
  @Json(name = "modifiers") val modifiers: List<RemoteOrderItemModifierGroup>,
  @Json(name = "name") val name: String,
  @Json(name = "notes") val notes: String?,
  @Json(name = "price") val price: BigDecimal?,
  @Json(name = "quantity") val quantity: Int,
  @Json(name = "subItemId") val subItemId: String,
  @Json(name = "subItems") val subItems: List<RemoteOrderItemSubItemGroup>
)
