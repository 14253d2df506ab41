/*
 * Reads and writes a payment's gift card details as a JSON object with cardNumber and
 * remainingBalanceAmount, both kept as strings and both required.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteOrderPayment_GiftCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderPayment.GiftCardInfo>() {
	/**
	 * The index order sets the when branches: 0 for cardNumber and 1 for remainingBalanceAmount.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("cardNumber", "remainingBalanceAmount")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "cardNumber")

	/**
	 * Both values must be non-null strings. A JSON null throws unexpectedNull during the loop, and
	 * a missing key throws missingProperty once the object is closed, with cardNumber checked
	 * first.
	 */
	override fun fromJson(reader: JsonReader): RemoteOrderPayment.GiftCardInfo {
		return reader.run {
			var cardNumber: String? = null
			var remainingBalanceAmount: String? = null
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> cardNumber =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"cardNumber",
							"cardNumber",
							reader
						)
					1 -> remainingBalanceAmount =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"remainingBalanceAmount",
							"remainingBalanceAmount",
							reader
						)
					-1 -> {
						// Keys other than the two known ones are consumed and dropped.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			RemoteOrderPayment.GiftCardInfo(
				cardNumber = cardNumber ?: throw Util.missingProperty(
					"cardNumber",
					"cardNumber",
					reader
				),
				remainingBalanceAmount = remainingBalanceAmount ?: throw Util.missingProperty(
					"remainingBalanceAmount",
					"remainingBalanceAmount",
					reader
				)
			)
		}
	}

	/**
	 * A null argument throws NullPointerException; otherwise both keys are always written in the
	 * same order.
	 */
	override fun toJson(writer: JsonWriter, value: RemoteOrderPayment.GiftCardInfo?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.run {
			beginObject()
			name("cardNumber"); stringAdapter.toJson(writer, value.cardNumber)
			name("remainingBalanceAmount"); stringAdapter.toJson(
			writer,
			value.remainingBalanceAmount
		)
			endObject()
		}
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(RemoteOrderPayment.GiftCardInfo)"
	}
}
