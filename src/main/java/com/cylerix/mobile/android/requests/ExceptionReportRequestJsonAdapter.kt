/*
 * Converts ExceptionReportRequest to and from a JSON object with the keys timestamp and
 * stacktrace. The timestamp's JSON form is whatever the Instant adapter from the Moshi instance
 * produces and accepts, while stacktrace goes through the String adapter. fromJson accepts keys in
 * any order, skips unknown keys and throws on an explicit null. After the object closes, it throws
 * for the first missing key, checking timestamp before stacktrace.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ExceptionReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExceptionReportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "stacktrace"
    )
    /**
     * The adapter is looked up once at construction, so the Moshi instance must already be able to
     * adapt Instant at that point.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
        "timestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stacktrace")

    override fun fromJson(reader: JsonReader): ExceptionReportRequest {
        var timestamp: Instant? = null
        var stacktrace: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> stacktrace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stacktrace", "stacktrace", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"stacktrace":"x"} is read fully, then fails here naming timestamp.
        return ExceptionReportRequest(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            stacktrace = stacktrace ?: throw Util.missingProperty("stacktrace", "stacktrace",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExceptionReportRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        instantAdapter.toJson(writer, value.timestamp)
        writer.name("stacktrace")
        stringAdapter.toJson(writer, value.stacktrace)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ExceptionReportRequest").append(')')
    }
}
