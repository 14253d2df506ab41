/*
 * Converts JSON objects with "field" and "error" keys to and from DoorDashErrorDetails.Validation.
 * Values are read into nullable locals in any order, unknown keys are skipped, and the object is
 * built only once the closing brace is read. Both properties are required, so an explicit null or
 * a missing key throws.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION"
)
class DoorDashErrorDetails_ValidationJsonAdapter(moshi: Moshi) :
        JsonAdapter<DoorDashErrorDetails.Validation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field", "error")

    /**
     * Both properties are strings, so this one adapter reads and writes both field and error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "field")

    override fun toString(): String = "GeneratedJsonAdapter(${"DoorDashErrorDetails.Validation"})"

    override fun fromJson(reader: JsonReader): DoorDashErrorDetails.Validation? {
        var field: String? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field",
                            "field", reader)
                }
                1 -> {
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"field":"x"}, the loop ends with error still null, so missingProperty
        // throws and names error instead of building a partial object.
        return DoorDashErrorDetails.Validation(
            field = field ?: throw Util.missingProperty("field", "field", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    /**
     * Writes field and then error; a null value throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DoorDashErrorDetails.Validation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
