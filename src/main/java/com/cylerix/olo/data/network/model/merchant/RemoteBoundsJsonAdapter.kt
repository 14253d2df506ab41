/*
 * Converts RemoteBounds to and from JSON with Moshi, reading and writing the northeast and
 * southwest corners through a single RemoteLatLng adapter. fromJson skips unknown keys and
 * requires both corners, and toJson writes them in a fixed order.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteBoundsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteBounds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("northeast", "southwest")

    /**
     * One adapter serves both corners because they share the RemoteLatLng type.
     */
    private val remoteLatLngAdapter: JsonAdapter<RemoteLatLng> =
        moshi.adapter(RemoteLatLng::class.java, emptySet(), "northeast")

    override fun fromJson(reader: JsonReader): RemoteBounds {
        var northeast: RemoteLatLng? = null
        var southwest: RemoteLatLng? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is northeast and 1 is southwest, following the order in options, and -1
            // marks any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> northeast = remoteLatLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("northeast",
                        "northeast", reader)
                1 -> southwest = remoteLatLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("southwest",
                        "southwest", reader)
            }
        }
        reader.endObject()
        // An object that holds only northeast throws a missing-property error for southwest.
        return RemoteBounds(
            northeast = northeast ?: throw Util.missingProperty("northeast", "northeast", reader),
            southwest = southwest ?: throw Util.missingProperty("southwest", "southwest", reader)
        )
    }

    /**
     * Throws on a null value rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteBounds?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("northeast")
        remoteLatLngAdapter.toJson(writer, value.northeast)
        writer.name("southwest")
        remoteLatLngAdapter.toJson(writer, value.southwest)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteBounds)"
}
