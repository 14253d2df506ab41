/*
 * Converts RemoteAddressGeometry to and from JSON with Moshi, using adapters that the Moshi
 * instance supplies for the nested point, bounds and list types. fromJson collects each known key
 * into a nullable local and skips unknown keys. After the object ends it requires all five values
 * to be present. toJson writes the five keys back in a fixed order under their JSON names.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteAddressGeometryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAddressGeometry>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so any reordering
     * here must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "location_type",
        "bounds", "viewport", "types")

    private val remoteLatLngAdapter: JsonAdapter<RemoteLatLng> =
        moshi.adapter(RemoteLatLng::class.java, emptySet(), "location")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationType")

    /**
     * Shared by bounds and viewport, since both hold a RemoteBounds.
     */
    private val remoteBoundsAdapter: JsonAdapter<RemoteBounds> =
        moshi.adapter(RemoteBounds::class.java, emptySet(), "bounds")

    /**
     * Moshi's adapter for Any yields maps, lists, strings, Doubles or Booleans, so the list
     * elements keep no fixed type.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "types")

    override fun fromJson(reader: JsonReader): RemoteAddressGeometry {
        var location: RemoteLatLng? = null
        var locationType: String? = null
        var bounds: RemoteBounds? = null
        var viewport: RemoteBounds? = null
        var types_: List<Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any field
            // throws instead of being stored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> location = remoteLatLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                        "location", reader)
                1 -> locationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationType",
                        "location_type", reader)
                2 -> bounds = remoteBoundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bounds",
                        "bounds", reader)
                3 -> viewport = remoteBoundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewport",
                        "viewport", reader)
                4 -> types_ = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
                        "types", reader)
            }
        }
        reader.endObject()
        // Any key absent from the object throws here, naming both the property and its JSON key,
        // for example location_type for locationType.
        return RemoteAddressGeometry(
            location = location ?: throw Util.missingProperty("location", "location", reader),
            locationType = locationType ?: throw Util.missingProperty("locationType",
                    "location_type", reader),
            bounds = bounds ?: throw Util.missingProperty("bounds", "bounds", reader),
            viewport = viewport ?: throw Util.missingProperty("viewport", "viewport", reader),
            types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    /**
     * A null value throws, and the keys written match the names in options, so the output reads
     * back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: RemoteAddressGeometry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        remoteLatLngAdapter.toJson(writer, value.location)
        writer.name("location_type")
        stringAdapter.toJson(writer, value.locationType)
        writer.name("bounds")
        remoteBoundsAdapter.toJson(writer, value.bounds)
        writer.name("viewport")
        remoteBoundsAdapter.toJson(writer, value.viewport)
        writer.name("types")
        listOfAnyAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteAddressGeometry)"
}
