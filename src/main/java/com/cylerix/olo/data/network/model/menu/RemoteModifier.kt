/*
 * Describes one modifier choice as it appears in menu JSON, with Moshi generating its adapter. The
 * ids and name are required strings. Price, nested options and stock flags may be null, and the
 * "options" key fills remoteOptions.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteModifier(
  @Json(name = "choiceListPrice") val choiceListPrice: BigDecimal?,
  @Json(name = "choiceOptionId") val choiceOptionId: String,
  @Json(name = "groupItemId") val groupItemId: String,
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String,
  @Json(name = "options") val remoteOptions: List<RemoteOption>?,
  @Json(name = "inStock") val inStock: Boolean?,
  @Json(name = "isAvailable") val isAvailable: Boolean?
)
