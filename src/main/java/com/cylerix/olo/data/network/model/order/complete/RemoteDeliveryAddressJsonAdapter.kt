/*
 * Converts a RemoteDeliveryAddress to and from a JSON object with the keys address1, address2,
 * city, state and zip. Reading fills five local variables from whichever keys are present, skips
 * unknown keys along with their values, and calls the constructor after endObject. Writing emits
 * all five keys in that fixed order.
 */
package com.cylerix.olo.data.network.model.order.complete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeliveryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteDeliveryAddress>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address1",
            "address2",
            "city",
            "state",
            "zip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "address1")

    override fun fromJson(reader: JsonReader): RemoteDeliveryAddress {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"city":"X","extra":1} the city branch stores X, the extra key hits -1 and is
            // skipped, and the other four values stay null.
            when (reader.selectName(options)) {
                0 -> address1 = nullableStringAdapter.fromJson(reader)
                1 -> address2 = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> state = nullableStringAdapter.fromJson(reader)
                4 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteDeliveryAddress(address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip)
    }

    override fun toJson(writer: JsonWriter, value: RemoteDeliveryAddress?) {
        // A null address is rejected rather than written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address1")
        // A null property goes out as a JSON null value, which Moshi's writer drops together with
        // its name unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String = buildString(
            40) { append("GeneratedJsonAdapter(").append("RemoteDeliveryAddress").append(')') }
}
