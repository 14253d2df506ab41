/*
 * Discount entry from JSON holding an id, a name, a decimal display amount and a reward id, all
 * non-null.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteDiscount(
  @param:Json(name = "id") val id: String,
  @param:Json(name = "discountName") val discountName: String,
  @param:Json(name = "displayAmount") val displayAmount: BigDecimal,
  @param:Json(name = "cyleRixRewardId") val cyleRixRewardId: String
)
