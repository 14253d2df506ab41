/*
 * Converts DoorDashAddress to and from JSON by hand with Moshi streaming calls. Reading matches
 * each key against a fixed option list by index, fills local variables, and builds the address
 * once the object ends; writing emits all five keys in a fixed order. A single String adapter from
 * the supplied Moshi handles every field, including JSON null.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class DoorDashAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DoorDashAddress>() {
    /**
     * Indexes here must match the when branches in fromJson: 0 is city through 4 for zip_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "state", "street", "unit", "zip_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")

    override fun fromJson(reader: JsonReader): DoorDashAddress {
        // Keys absent from the JSON leave their field null, the same as an explicit null.
        var city: String? = null
        var state: String? = null
        var street: String? = null
        var unit: String? = null
        var zipCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> state = nullableStringAdapter.fromJson(reader)
                2 -> street = nullableStringAdapter.fromJson(reader)
                3 -> unit = nullableStringAdapter.fromJson(reader)
                4 -> zipCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DoorDashAddress(
            city = city,
            state = state,
            street = street,
            unit = unit,
            zipCode = zipCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: DoorDashAddress?) {
        // Only a non-null address is written; a null value throws instead of emitting JSON null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DoorDashAddress)"
    }
}
