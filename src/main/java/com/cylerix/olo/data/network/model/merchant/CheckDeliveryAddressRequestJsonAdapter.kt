/*
 * Reads and writes CheckDeliveryAddressRequest JSON with Moshi while keeping the Kotlin default
 * for coordinates. fromJson records in a bit mask whether the key was seen. It then passes the
 * mask and the value to the Kotlin default-argument constructor, which it finds by reflection and
 * caches in constructorRef. toJson writes the coordinates list directly.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckDeliveryAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDeliveryAddressRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "coordinates"
    )

    /**
     * Volatile so a constructor found on one thread is visible to other threads; two threads that
     * race here both look it up and store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<CheckDeliveryAddressRequest>? = null

    override fun fromJson(reader: JsonReader): CheckDeliveryAddressRequest {
        reader.beginObject()
        var coordinates: List<Double>? = null
        // Each set bit tells the constructor to use the default for that parameter, and -1 starts
        // with every default on. Example: with coordinates present, -1 and 1.inv() gives -2, which
        // clears bit 0 so the read list is used. If the key is absent, the mask stays -1, null is
        // passed, and emptyList() is used.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val v = listOfDoubleAdapter.fromJson(reader)
                    if (v != null) {
                        coordinates = v
                        mask1 = mask1 and 1.inv()
                    } else {
                        // An explicit null is rejected rather than falling back to the empty-list
                        // default.
                        throw Util.unexpectedNull("coordinates", "coordinates", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localCtorRef = constructorRef
        val resolvedCtor =
            localCtorRef
                ?: CheckDeliveryAddressRequest::class.java.getDeclaredConstructor(
                    /* coordinates */ List::class.java,
                    /* mask1 */ Int::class.javaPrimitiveType,
                    /* construct-marker */ Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        return resolvedCtor.newInstance(coordinates, mask1, /* construct-marker */ null)
    }

    override fun toJson(writer: JsonWriter, value: CheckDeliveryAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfDoubleAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckDeliveryAddressRequest)"
}
