/*
 * Describes one sub-item group and its nested items for Moshi's annotation-driven adapter. Every
 * property except isRollup has a non-null type, so parsing fails if any other key is missing or
 * null.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteOrderItemSubItemGroup(
    @Json(name = "groupId") val groupId: String,
    @Json(name = "id") val id: String,
    @Json(name = "isRollup") val isRollup: Boolean?,
    @Json(name = "items") val items: List<RemoteOrderSubItem>,
    @Json(name = "max") val max: Int,
    @Json(name = "min") val min: Int,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
    @Json(name = "priceLevelId") val priceLevelId: String,
    @Json(name = "pricingKind") val pricingKind: Int,
    @Json(name = "printInRed") val printInRed: Boolean
)
