/*
 * Converts delivery-address check responses between JSON and CheckDeliveryAddressResponse with
 * Moshi. fromJson reads the object once, keeps the last value seen for each known key and skips
 * any other key. It records in a bit mask whether allValidLocations appeared, then builds the
 * result through a constructor found by reflection and cached in constructorRef. toJson writes
 * both properties in a fixed order and rejects a null value.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeliveryAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckDeliveryAddressResponse>() {
    /**
     * The position of each key sets the index selectName returns: 0 for allValidLocations and 1
     * for withinBounds.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("allValidLocations", "withinBounds")

    private val listOfRemoteValidLocationAdapter:
        JsonAdapter<List<RemoteValidLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteValidLocation::class.java),
            emptySet(), "allValidLocations")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "withinBounds")

    /**
     * Looked up on the first fromJson call and reused after that; if two threads race, each may
     * look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CheckDeliveryAddressResponse>? =
        null

    override fun fromJson(reader: JsonReader): CheckDeliveryAddressResponse {
        var allValidLocations: List<RemoteValidLocation>? = null
        var withinBounds: Boolean? = null
        // Each set bit asks the constructor to use that parameter's declared default; bit 0 stands
        // for allValidLocations.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    allValidLocations =
                        listOfRemoteValidLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allValidLocations",
                            "allValidLocations", reader)
                    // Clearing bit 0 turns -1 into -2, so the parsed list is used instead of the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> withinBounds =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withinBounds",
                            "withinBounds", reader)
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CheckDeliveryAddressResponse> =
            this.constructorRef ?:
                CheckDeliveryAddressResponse::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {"withinBounds":true} the mask stays -1 and allValidLocations takes its default,
        // while a missing withinBounds has no fallback and throws.
        return localConstructor.newInstance(allValidLocations,
            withinBounds ?: throw Util.missingProperty("withinBounds", "withinBounds", reader),
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CheckDeliveryAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allValidLocations")
        listOfRemoteValidLocationAdapter.toJson(writer, value.allValidLocations)
        writer.name("withinBounds")
        booleanAdapter.toJson(writer, value.withinBounds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckDeliveryAddressResponse)"
}
