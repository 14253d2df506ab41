/*
 * Reads and writes the single-key validation response, mapping the JSON key "valid" to isValid
 * through Moshi's primitive boolean adapter. Reading fails on a null or absent value and skips any
 * other key; writing rejects a null response.
 */
package com.cylerix.olo.data.network.doordash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DoorDashValidateOrderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DoorDashValidateOrderResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("valid")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValid")

    override fun fromJson(reader: JsonReader): DoorDashValidateOrderResponse {
        reader.beginObject()
        var isValid: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; a key that never appears fails below, after the
                // object is closed.
                0 -> isValid =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValid", "valid", reader)
                -1 -> {
                    // Other keys are consumed and ignored, so extra fields in a response do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The class declares no default values, so its primary constructor is called directly,
        // with no mask.
        return DoorDashValidateOrderResponse(
            isValid = isValid ?: throw Util.missingProperty("isValid", "valid", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DoorDashValidateOrderResponse?,
    ) {
        val response = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, response.isValid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DoorDashValidateOrderResponse)"
}
