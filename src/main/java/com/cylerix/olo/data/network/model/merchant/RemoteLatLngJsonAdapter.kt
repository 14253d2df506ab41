/*
 * Converts RemoteLatLng to and from a two-key JSON object via Moshi, with one double adapter
 * serving both coordinates. fromJson accepts the keys in any order, skips any others, and fails if
 * either is null or absent.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteLatLngJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteLatLng>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * The "lat" name only labels lookup errors. The same adapter also decodes lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(), "lat"
    )

    override fun fromJson(reader: JsonReader): RemoteLatLng {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"lat": 1.5} on its own fails here, because lng is still null after the loop.
        return RemoteLatLng(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteLatLng?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    /**
     * 33 is a capacity hint, and the builder grows to fit the longer text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RemoteLatLng").append(')')
    }
}
