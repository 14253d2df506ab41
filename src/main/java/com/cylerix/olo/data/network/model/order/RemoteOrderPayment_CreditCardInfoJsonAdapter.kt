/*
 * Reads and writes a payment's credit card details as a two-key JSON object, and requires both
 * cardNumber and cardType to be present and non-null.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteOrderPayment_CreditCardInfoJsonAdapter(moshi: Moshi) :
	JsonAdapter<RemoteOrderPayment.CreditCardInfo>() {
	/**
	 * Position 0 is cardNumber and position 1 is cardType, matching the when branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "cardType")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "cardNumber")

	/**
	 * Each key is stored as it is read, and a later duplicate replaces an earlier one. A null
	 * value throws at once, while an absent key throws only after the closing brace.
	 */
	override fun fromJson(reader: JsonReader): RemoteOrderPayment.CreditCardInfo {
		return reader.run {
			var cardNumber: String? = null
			var cardType: String? = null
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> cardNumber =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"cardNumber",
							"cardNumber",
							reader
						)
					1 -> cardType =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"cardType",
							"cardType",
							reader
						)
					-1 -> {
						// Unknown keys are skipped name first and then value, and are otherwise
						// ignored.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			RemoteOrderPayment.CreditCardInfo(
				cardNumber = cardNumber ?: throw Util.missingProperty(
					"cardNumber",
					"cardNumber",
					reader
				),
				cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
			)
		}
	}

	/**
	 * Throws on a null card, and otherwise writes cardNumber then cardType.
	 */
	override fun toJson(writer: JsonWriter, value: RemoteOrderPayment.CreditCardInfo?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.run {
			beginObject()
			name("cardNumber"); stringAdapter.toJson(writer, value.cardNumber)
			name("cardType"); stringAdapter.toJson(writer, value.cardType)
			endObject()
		}
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(RemoteOrderPayment.CreditCardInfo)"
	}
}
