/*
 * Request body for one sub item group, naming the group and carrying its sub item requests. All
 * three properties are required and non-null.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RemoteOrderSubItemGroupRequest(
  @Json(name = "id")
  public val id: String,
  @Json(name = "groupId")
  public val groupId: String,
  @Json(name = "items")
  public val items: List<RemoteOrderSubItemRequest>,
)
