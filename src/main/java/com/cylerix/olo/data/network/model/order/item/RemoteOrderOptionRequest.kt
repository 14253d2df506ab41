/*
 * Request element that names one selected option by its id.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RemoteOrderOptionRequest(
  @Json(name = "id")
  public val id: String,
)
