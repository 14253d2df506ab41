/*
 * Maps a payment-account JSON object with optional "id" and "vendor_id" strings to
 * RemotePaymentAccount and back, using one nullable String adapter for both keys. Because neither
 * key is required, fromJson never throws for an absent or null value, and an empty object {}
 * yields an account with both fields null.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemotePaymentAccountJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePaymentAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "vendor_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): RemotePaymentAccount {
        var id: String? = null
        var vendorId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id" and index 1 is "vendor_id"; any other key is skipped along with its
            // value, including nested objects.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> vendorId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RemotePaymentAccount(
                id = id,
                vendorId = vendorId
        )
    }

    override fun toJson(writer: JsonWriter, value: RemotePaymentAccount?) {
        // As in the other adapters, null is refused; wrap this adapter with nullSafe() to write a
        // missing account.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("vendor_id")
        nullableStringAdapter.toJson(writer, value.vendorId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemotePaymentAccount)"
    }
}
