/*
 * Converts between JSON and OloNetworkErrorResponse with Moshi. The constructor resolves one
 * adapter per field. The code adapter is whatever Moshi has registered for Any under the OloCode
 * qualifier, so building this adapter fails if none is registered. fromJson scans the keys once
 * and stores each value. It then requires that code and message were present, while the reference
 * number and date list may stay null. toJson writes the four keys in declaration order.
 */
package com.cylerix.olo.data.network.model.error

import com.cylerix.olo.data.network.adapter.OloCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class OloNetworkErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OloNetworkErrorResponse>() {

    /**
     * The positions here are the indices matched in fromJson. Reordering this list without the
     * when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "referenceNumber",
        "alternateDateTimes",
    )

    // Qualifiers are read from this field's own annotations by name.
    @field:OloCode
    private val anyAtOloCodeAdapter = moshi.adapter<Any>(
        Any::class.java,
        Types.getFieldJsonQualifierAnnotations(
            OloNetworkErrorResponseJsonAdapter::class.java,
            "anyAtOloCodeAdapter",
        ),
        "code",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "message",
    )

    /**
     * javaObjectType requests the boxed Long adapter, which reads a JSON null as null instead of
     * failing the way a primitive long would.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "referenceNumber",
    )

    /**
     * Moshi has no built-in adapter for ZonedDateTime, so the Moshi instance given to this
     * constructor must supply one for the list elements.
     */
    private val nullableListOfZonedDateTimeAdapter = moshi.adapter<List<ZonedDateTime>?>(
        Types.newParameterizedType(List::class.java, ZonedDateTime::class.java),
        emptySet(),
        "alternateDateTimes",
    )

    override fun toString(): String = "GeneratedJsonAdapter(OloNetworkErrorResponse)"

    override fun fromJson(reader: JsonReader): OloNetworkErrorResponse {
        // Each local stays null until its key is read. Only code and message are checked for
        // presence after the loop.
        var code: Any? = null
        var message: String? = null
        var referenceNumber: Long? = null
        var alternateDateTimes: List<ZonedDateTime>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the qualified adapter returns is stored as is; only a null result is
                // rejected here.
                0 -> code = anyAtOloCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )

                // A JSON null and an absent key both leave referenceNumber null.
                2 -> referenceNumber = nullableLongAdapter.fromJson(reader)
                // A missing or null alternateDateTimes key leaves the list null, which matches the
                // constructor default.
                3 -> alternateDateTimes = nullableListOfZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"code":12,"message":"m"} gives null referenceNumber and null
        // alternateDateTimes. Dropping message makes missingProperty throw and name that field.
        return OloNetworkErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            referenceNumber = referenceNumber,
            alternateDateTimes = alternateDateTimes,
        )
    }

    /**
     * A null value throws; for a non-null value, the qualified code adapter decides how the Any
     * code is serialized.
     */
    override fun toJson(writer: JsonWriter, value: OloNetworkErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        anyAtOloCodeAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("referenceNumber")
        nullableLongAdapter.toJson(writer, value.referenceNumber)
        writer.name("alternateDateTimes")
        nullableListOfZonedDateTimeAdapter.toJson(writer, value.alternateDateTimes)
        writer.endObject()
    }
}
