/*
 * Describes a group of menu items read from JSON. groupId, id, name, position, min and max are
 * required. The items list, isRollup, priceLevelId, pricingKind and printInRed may be null.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSubItemGroup(

  @Json(name = "groupId")
  val groupId: String,

  @Json(name = "id")
  val id: String,

  @Json(name = "isRollup")
  val isRollup: Boolean?,

  @Json(name = "items")
  val items: List<RemoteMenuItem>?,

  @Json(name = "max")
  val max: Int,

  @Json(name = "min")
  val min: Int,

  @Json(name = "name")
  val name: String,

  @Json(name = "position")
  val position: Int,

  @Json(name = "priceLevelId")
  val priceLevelId: String?,

  @Json(name = "pricingKind")
  val pricingKind: Int?,

  @Json(name = "printInRed")
  val printInRed: Boolean?

)
