/*
 * Converts between JSON objects and ConsumerErrorResponse with Moshi. The constructor builds one
 * adapter per field type. fromJson walks the object's keys once and matches each key to a field by
 * its index in the options table. It then checks that the required fields arrived before building
 * the object. toJson emits the three keys in a fixed order through the same adapters.
 */
package com.cylerix.olo.data.network.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConsumerErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsumerErrorResponse>() {

    /**
     * The positions here are the indices that selectName returns in fromJson: 0 is code, 1 is
     * debug and 2 is error. Any other key gives -1, so reordering this list without the when
     * branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "debug",
        "error",
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "code",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "debug",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "error",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ConsumerErrorResponse)"

    override fun fromJson(reader: JsonReader): ConsumerErrorResponse {
        // A null here means the key has not been read yet; for code and error, that is checked
        // once the loop ends.
        var code: Int? = null
        var debug: String? = null
        var error: String? = null

        reader.beginObject()

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code is rejected at once with unexpectedNull, which is a
                // different error from the missingProperty thrown later for an absent key.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )

                // debug may be null or absent; either way it stays null.
                1 -> debug = nullableStringAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "error",
                    "error",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"code":400,"error":"x","extra":1} gives code 400, debug null and error x, and
        // extra is skipped. Without "error", missingProperty throws instead of returning.
        return ConsumerErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            debug = debug,
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    /**
     * Only non-null values are accepted, so writing a nullable value needs the nullSafe() wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: ConsumerErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("debug")
        nullableStringAdapter.toJson(writer, value.debug)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
