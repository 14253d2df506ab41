/*
 * Converts between JSON objects and RegisterAccountResponse for Moshi, reading and writing the
 * single success key. It uses whatever Boolean adapter the Moshi instance has registered for the
 * IntAsBoolean qualifier. The qualifier is copied from this adapter's own annotated field, so
 * Moshi selects that adapter rather than the plain Boolean one. Unknown keys are skipped, and
 * success is required and non-null.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class RegisterAccountResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RegisterAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    // The qualifier on this field is read back by reflection when the adapter is created
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java,
        Types.getFieldJsonQualifierAnnotations(RegisterAccountResponseJsonAdapter::class.java,
        "booleanAtIntAsBooleanAdapter"), "success")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterAccountResponse)"

    override fun fromJson(reader: JsonReader): RegisterAccountResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the qualified adapter returns null, the parse fails here; if success never
                // appears, missingProperty fails after the loop.
                0 -> success =
                    booleanAtIntAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterAccountResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterAccountResponse?) {
        // Accepts only non-null input; nullSafe() is needed to write a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
