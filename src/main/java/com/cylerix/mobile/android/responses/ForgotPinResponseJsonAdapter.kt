/*
 * Converts between a JSON object holding one required boolean "reset" and ForgotPinResponse.
 * fromJson walks the object's keys, keeps the value of "reset" and skips every other key, then
 * builds the response only after the object is closed; toJson writes that single key back.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPinResponse>() {
    val options = JsonReader.Options.of("reset")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "reset")

    override fun fromJson(reader: JsonReader): ForgotPinResponse {
        var reset: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 and leaves the
            // unknown name unconsumed, which is why both skipName and skipValue are needed.
            when (reader.selectName(options)) {
                0 -> {
                    val value: Boolean? = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("reset", "reset", reader)
                    } else {
                        reset = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated "reset" keeps its last value; an explicit null fails inside the loop, and an
        // absent key fails here.
        if (reset == null) {
            throw Util.missingProperty("reset", "reset", reader)
        } else {
            return ForgotPinResponse(reset)
        }
    }

    override fun toJson(writer: JsonWriter, value: ForgotPinResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reset")
        booleanAdapter.toJson(writer, value.reset)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ForgotPinResponse)"
}
