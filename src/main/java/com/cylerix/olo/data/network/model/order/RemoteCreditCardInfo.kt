/*
 * Holds a card number and card type for JSON mapping; as a plain class, its instances compare by
 * identity.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteCreditCardInfo(
  @param:Json(name = "cardNumber") val cardNumber: String,
  @param:Json(name = "cardType") val cardType: String
)
