/*
 * Holds one line of an order as parsed from JSON, with its nested modifier groups and sub-item
 * groups. Moshi has no built-in adapters for BigDecimal or ZonedDateTime, so adapters for those
 * types must be registered on the Moshi instance.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * The generated adapter throws JsonDataException when a non-null property is missing or null in
 * the JSON. Only notes and price may be absent or null, and then they read as null.
 */
@JsonClass(generateAdapter = true)
data class RemoteOrderItem(
    @Json(name = "id") val id: String,
    @Json(name = "menuItemId") val menuItemId: String,
    @Json(name = "menuItemLocationId") val menuItemLocationId: String,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "notes") val notes: String?,
    @Json(name = "price") val price: BigDecimal?,
    @Json(name = "displayAmount") val displayAmount: BigDecimal,
    @Json(name = "itemSummaryDisplayAmount") val itemSummaryDisplayAmount: BigDecimal,
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "createdDateTime") val createdDateTime: ZonedDateTime,
    @Json(name = "modifiers") val modifiers: List<RemoteOrderItemModifierGroup>,
    @Json(name = "subItems") val subItems: List<RemoteOrderItemSubItemGroup>,
    @Json(name = "subItemId") val subItemId: String,
)
