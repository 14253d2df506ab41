/*
 * Holds a group of modifier options on an order item for Moshi; groupId, id, isChoiceList, name
 * and options are required, while isRollup, max, min and position are nullable.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteOrderItemModifierGroup(
  @Json(name = "groupId") val groupId: String,
  @Json(name = "id") val id: String,
  @Json(name = "isChoiceList") val isChoiceList: Boolean,
  @Json(name = "isRollup") val isRollup: Boolean?,
  @Json(name = "max") val max: Int?,
  @Json(name = "min") val min: Int?,
  @Json(name = "name") val name: String,
  @Json(name = "options") val options: List<RemoteOrderItemModifier>,
  @Json(name = "position") val position: Int?
)
