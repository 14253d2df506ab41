/*
 * Converts Categories to and from a JSON object. fromJson matches each key against options by
 * index, decodes the list through a CategoryResponse list adapter and the three integers through
 * one shared Int adapter, then calls the default-arguments constructor so that an absent "data"
 * gets its empty list. toJson writes the four keys in a fixed order, and the reflected constructor
 * is cached in constructorRef.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<Categories>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, and the when branches
     * below depend on them.
     */
    val options: JsonReader.Options = JsonReader.Options.of("data", "data_start",
            "total_length", "data_length")
    val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java), emptySet(), "data")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dataStart")
    /**
     * Cached reflective lookup, volatile so other threads see a stored value; concurrent first
     * calls at worst each look it up.
     */
    @Volatile
    var constructorRef: Constructor<Categories>? = null

    override fun fromJson(reader: JsonReader): Categories {
        var data: List<CategoryResponse>? = null
        var dataStart: Int? = null
        var totalLength: Int? = null
        var dataLength: Int? = null
        // Bit 0 set means data was absent and its default must be used; it starts as -1 with all
        // bits set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = listOfCategoryResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)
                    // Clears bit 0, so -1 becomes -2 and the constructor takes the passed list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> dataStart = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataStart", "data_start", reader)
                2 -> totalLength = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalLength", "total_length", reader)
                3 -> dataLength = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataLength", "data_length", reader)
            }
        }
        reader.endObject()
        val localConstructor = constructorRef ?: Categories::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // If data was absent, the mask stays -1 and the passed null is replaced by the empty list;
        // missing integers throw instead, since they have no default.
        return localConstructor.newInstance(
                data,
                dataStart ?: throw Util.missingProperty("dataStart", "data_start", reader),
                totalLength ?: throw Util.missingProperty("totalLength", "total_length", reader),
                dataLength ?: throw Util.missingProperty("dataLength", "data_length", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Categories?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCategoryResponseAdapter.toJson(writer, value.data)
        writer.name("data_start")
        intAdapter.toJson(writer, value.dataStart)
        writer.name("total_length")
        intAdapter.toJson(writer, value.totalLength)
        writer.name("data_length")
        intAdapter.toJson(writer, value.dataLength)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Categories)"
}
