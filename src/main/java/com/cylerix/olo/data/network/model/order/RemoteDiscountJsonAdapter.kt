/*
 * Reads and writes a RemoteDiscount as a JSON object with four required fields: three strings and
 * a BigDecimal displayAmount. fromJson matches each name against a fixed options table and hands
 * its value to the shared string or BigDecimal adapter. It builds the object only after the
 * closing brace. toJson writes the same four names in a fixed order through the same adapters.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RemoteDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDiscount>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order, and the branches in fromJson
     * must stay aligned with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "discountName", "displayAmount", "cyleRixRewardId")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "displayAmount")

    override fun fromJson(reader: JsonReader): RemoteDiscount {
        var id: String? = null
        var discountName: String? = null
        var displayAmount: BigDecimal? = null
        var cyleRixRewardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once and names the field. A repeated key just
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> discountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountName", "discountName", reader)
                2 -> displayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAmount", "displayAmount", reader)
                3 -> cyleRixRewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cyleRixRewardId", "cyleRixRewardId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing fields are checked only after endObject, so
        // {"id":"a","discountName":"b","displayAmount":1} is fully read and then fails on
        // cyleRixRewardId.
        reader.endObject()
        return RemoteDiscount(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            discountName = discountName ?: throw Util.missingProperty("discountName",
                "discountName", reader),
            displayAmount = displayAmount ?: throw Util.missingProperty("displayAmount",
                "displayAmount", reader),
            cyleRixRewardId = cyleRixRewardId ?: throw Util.missingProperty("cyleRixRewardId",
                "cyleRixRewardId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteDiscount?) {
        if (value == null) {
            // A null value is refused rather than written; wrapping the adapter with nullSafe()
            // makes it emit JSON null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("discountName")
        stringAdapter.toJson(writer, value.discountName)
        writer.name("displayAmount")
        bigDecimalAdapter.toJson(writer, value.displayAmount)
        writer.name("cyleRixRewardId")
        stringAdapter.toJson(writer, value.cyleRixRewardId)
        writer.endObject()
    }

    /**
     * The argument only presizes the builder and does not limit the text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemoteDiscount").append(')')
    }
}
