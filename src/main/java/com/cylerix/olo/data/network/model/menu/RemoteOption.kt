/*
 * Holds one menu option read from JSON: required id and name strings and an optional BigDecimal
 * price.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemoteOption(

  @Json(name = "id")
  val id: String,

  @Json(name = "name")
  val name: String,

  @Json(name = "price")
  val price: BigDecimal?

)
