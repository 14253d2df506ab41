/*
 * Reads and writes RemoteOrderPayment as a JSON object through Moshi. Reading walks the object's
 * keys once and matches each against a fixed options table by position. It stores the values in
 * local nullable slots and builds the payment only after the closing brace, so the required-field
 * checks see the whole object. Nested card objects go to adapters taken from the same Moshi
 * instance. Writing emits every key in a fixed order.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

internal class RemoteOrderPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderPayment>() {

	/**
	 * These indices must match the when branches in fromJson, where index 6, giftCard, fills
	 * giftCardInfo.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"name",
		"amount",
		"tipAmount",
		"totalAmount",
		"creditCardInfo",
		"giftCard"
	)

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * Both amount and totalAmount use this adapter, and both reject a JSON null.
	 */
	private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
		moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
		moshi.adapter(BigDecimal::class.java, emptySet(), "tipAmount")


	private val nullableCreditCardInfoAdapter: JsonAdapter<RemoteOrderPayment.CreditCardInfo> =
		moshi.adapter(RemoteOrderPayment.CreditCardInfo::class.java, emptySet(), "creditCardInfo")

	private val nullableGiftCardInfoAdapter: JsonAdapter<RemoteOrderPayment.GiftCardInfo> =
		moshi.adapter(RemoteOrderPayment.GiftCardInfo::class.java, emptySet(), "giftCardInfo")


	/**
	 * A repeated key overwrites the earlier value, so its last occurrence wins.
	 */
	override fun fromJson(reader: JsonReader): RemoteOrderPayment {
		return reader.run {
			var id: String? = null
			var name: String? = null
			var amount: BigDecimal? = null
			var tipAmount: BigDecimal? = null
			var totalAmount: BigDecimal? = null
			var creditCardInfo: RemoteOrderPayment.CreditCardInfo? = null
			var giftCardInfo: RemoteOrderPayment.GiftCardInfo? = null

			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					// A required value that is present but null fails at once with unexpectedNull,
					// which names both the property and its JSON key.
					0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
					1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
					2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
					3 -> tipAmount = nullableBigDecimalAdapter.fromJson(reader)
					4 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
					5 -> creditCardInfo = nullableCreditCardInfoAdapter.fromJson(reader)
					6 -> giftCardInfo = nullableGiftCardInfoAdapter.fromJson(reader)
					-1 -> {
						// selectName returns -1 without consuming an unknown key, so the name must
						// be skipped before its value. Unknown fields are ignored this way.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			// A required key that never appeared throws missingProperty here. For example, an
			// object holding only id and name fails on amount.
			RemoteOrderPayment(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
				tipAmount = tipAmount,
				totalAmount = totalAmount ?: throw Util.missingProperty(
					"totalAmount",
					"totalAmount",
					reader
				),
				creditCardInfo = creditCardInfo,
				giftCardInfo = giftCardInfo
			)
		}
	}

	/**
	 * A null payment throws NullPointerException, while the nullable tip and card fields are
	 * handed to their adapters unchanged.
	 */
	override fun toJson(writer: JsonWriter, value: RemoteOrderPayment?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.run {
			beginObject()
			name("id"); stringAdapter.toJson(writer, value.id)
			name("name"); stringAdapter.toJson(writer, value.name)
			name("amount"); bigDecimalAdapter.toJson(writer, value.amount)
			name("tipAmount"); nullableBigDecimalAdapter.toJson(writer, value.tipAmount)
			name("totalAmount"); bigDecimalAdapter.toJson(writer, value.totalAmount)
			name("creditCardInfo"); nullableCreditCardInfoAdapter.toJson(
			writer,
			value.creditCardInfo
		)
			name("giftCard"); nullableGiftCardInfoAdapter.toJson(writer, value.giftCardInfo)
			endObject()
		}
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(RemoteOrderPayment)"
	}
}
