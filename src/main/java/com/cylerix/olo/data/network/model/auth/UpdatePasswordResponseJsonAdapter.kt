/*
 * Reads and writes an UpdatePasswordResponse as a JSON object with a single "updated" key. That
 * value goes through a Boolean adapter looked up with the IntAsBoolean qualifier. Reading walks
 * the object key by key, skips unknown keys, and builds the response once the object closes.
 * Writing emits just that one key.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdatePasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated")

    /**
     * The qualifier is found by reflection on this field's own annotations, using the field name
     * passed as a string below, so renaming the field without updating that string breaks the
     * lookup.
     */
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType,
            Types.getFieldJsonQualifierAnnotations(UpdatePasswordResponseJsonAdapter::class.java,
            "booleanAtIntAsBooleanAdapter"), "updated")

    public override fun fromJson(reader: JsonReader): UpdatePasswordResponse {
        reader.beginObject()
        var updated: Boolean? = null
        // If "updated" appears more than once, the last value read is the one kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updated = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    // A JSON null for "updated" fails here at once, while a missing key is only
                    // caught later when the response is constructed.
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
		        else -> Unit
            }
        }
        reader.endObject()
        return UpdatePasswordResponse(
            updated = updated ?: throw Util.missingProperty("updated", "updated", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpdatePasswordResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.updated)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdatePasswordResponse").append(')')
    }
}
