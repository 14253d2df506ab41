/*
 * Describes one payment on an order as read from JSON through Moshi, with amounts held as
 * BigDecimal and optional card details nested in two inner classes.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * The tip, credit card and gift card may be null, and the giftCardInfo property is read from the
 * JSON key giftCard.
 */
@JsonClass(generateAdapter = true)
class RemoteOrderPayment(
	@Json(name = "id")
	val id: String,
	@Json(name = "name")
	val name: String,
	@Json(name = "amount")
	val amount: BigDecimal,
	@Json(name = "tipAmount")
	val tipAmount: BigDecimal?,
	@Json(name = "totalAmount")
	val totalAmount: BigDecimal,
	@Json(name = "creditCardInfo")
	val creditCardInfo: CreditCardInfo?,
	@Json(name = "giftCard")
	val giftCardInfo: GiftCardInfo?
){

	@JsonClass(generateAdapter = true)
	class CreditCardInfo(
		@Json(name = "cardNumber")
		val cardNumber: String,
		@Json(name = "cardType")
		val cardType: String
	)

	@JsonClass(generateAdapter = true)
	class GiftCardInfo(
		@Json(name = "cardNumber")
		val cardNumber: String,
		@Json(name = "remainingBalanceAmount")
		val remainingBalanceAmount: String
	)
}
