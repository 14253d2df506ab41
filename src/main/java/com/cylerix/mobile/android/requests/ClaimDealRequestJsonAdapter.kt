/*
 * Converts ClaimDealRequest to and from a JSON object with the keys promotion_id, merchant_id and
 * customer_id. fromJson matches each key against a fixed option table and stores its string in a
 * nullable local. Only after the object is closed does it check that all three keys were seen, and
 * then it builds the result. toJson writes the three keys in a fixed order, using one String
 * adapter taken from the Moshi instance at construction.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClaimDealRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimDealRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is promotion_id, 1 is
     * merchant_id and 2 is customer_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promotion_id",
        "merchant_id",
        "customer_id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "promotionId")

    override fun fromJson(reader: JsonReader): ClaimDealRequest {
        var promotionId: String? = null
        var merchantId: String? = null
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated key overwrites the earlier value.
                0 -> promotionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promotionId", "promotion_id", reader)
                1 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantId", "merchant_id", reader)
                2 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customerId", "customer_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after endObject, so the whole object is consumed
        // first; for example {"promotion_id":"a"} reads fully and then fails on merchantId.
        return ClaimDealRequest(
            promotionId = promotionId ?: throw Util.missingProperty("promotionId", "promotion_id",
                reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchant_id",
                reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClaimDealRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotion_id")
        stringAdapter.toJson(writer, value.promotionId)
        writer.name("merchant_id")
        stringAdapter.toJson(writer, value.merchantId)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ClaimDealRequest").append(')')
    }
}
