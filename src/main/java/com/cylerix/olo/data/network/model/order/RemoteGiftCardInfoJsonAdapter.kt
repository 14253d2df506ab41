/*
 * Reads and writes a RemoteGiftCardInfo as a JSON object with two required string fields,
 * cardNumber and remainingBalanceAmount. fromJson sends each matched value through one shared
 * string adapter and skips unknown names along with their values. It checks for missing fields
 * only after the object closes. toJson writes both names in a fixed order.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteGiftCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteGiftCardInfo>() {
    /**
     * Index 0 is cardNumber and index 1 is remainingBalanceAmount, and the when branches in
     * fromJson rely on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "remainingBalanceAmount")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    override fun fromJson(reader: JsonReader): RemoteGiftCardInfo {
        var cardNumber: String? = null
        var remainingBalanceAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                // The balance stays a string. Moshi's string adapter also accepts a JSON number
                // here, so 12.5 becomes "12.5". Only JSON null is rejected.
                1 -> remainingBalanceAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingBalanceAmount", "remainingBalanceAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For input {"cardNumber":"x"}, the whole object is consumed and the constructor call then
        // fails on remainingBalanceAmount.
        reader.endObject()
        return RemoteGiftCardInfo(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            remainingBalanceAmount = remainingBalanceAmount ?: throw Util.missingProperty("remainingBalanceAmount", "remainingBalanceAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteGiftCardInfo?) {
        if (value == null) {
            // Null is refused here; wrap the adapter with nullSafe() to write JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("remainingBalanceAmount")
        stringAdapter.toJson(writer, value.remainingBalanceAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RemoteGiftCardInfo").append(')')
    }
}
