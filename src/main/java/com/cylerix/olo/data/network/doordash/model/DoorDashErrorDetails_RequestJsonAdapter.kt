/*
 * Converts JSON objects with "loc", "msg" and "type" keys to and from
 * DoorDashErrorDetails.Request. Reading collects each matched value into a nullable local, skips
 * unknown keys, and builds the object only after the closing brace, so the order of fields in the
 * input does not matter. All three properties are required: an explicit null fails at once, and an
 * absent key fails after the object ends.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION"
)
class DoorDashErrorDetails_RequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<DoorDashErrorDetails.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loc", "msg", "type")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "loc")

    /**
     * A single string adapter is shared by msg and type, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    override fun toString(): String = "GeneratedJsonAdapter(${"DoorDashErrorDetails.Request"})"

    override fun fromJson(reader: JsonReader): DoorDashErrorDetails.Request? {
        var loc: List<String>? = null
        var msg: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; for
            // example, a "ctx" key lands in the -1 branch, and its value is skipped however deeply
            // it is nested.
            when (reader.selectName(options)) {
                0 -> {
                    loc = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loc",
                            "loc", reader)
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg",
                            "msg", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DoorDashErrorDetails.Request(
            loc = loc ?: throw Util.missingProperty("loc", "loc", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need null must
     * use nullSafe(). Keys are always written in the order loc, msg, type.
     */
    override fun toJson(writer: JsonWriter, value: DoorDashErrorDetails.Request?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loc")
        listOfStringAdapter.toJson(writer, value.loc)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
