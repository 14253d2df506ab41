/*
 * Reads and writes JoinMerchantResponse as an object with required "success" and "joined" keys.
 * Both values go through one Boolean adapter looked up with the IntAsBoolean qualifier, so the
 * JSON form of each flag is whatever the adapter registered for that qualifier reads and writes.
 * Unknown keys are skipped, and both flags must be present and non-null before the response is
 * built.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.android.olo.R
import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.cylerix.mobile.android.getFieldJsonQualifierAnnotations

class JoinMerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoinMerchantResponse>() {
    val options = JsonReader.Options.of("success", "joined")

    // Qualifier annotations are read from this field by name
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        JoinMerchantResponseJsonAdapter::class.java.getFieldJsonQualifierAnnotations("booleanAtIntAsBooleanAdapter"),
        "success")

    override fun fromJson(reader: JsonReader): JoinMerchantResponse {
        var success: Boolean? = null
        var joined: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key whose name is still unconsumed, so both its name
            // and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    val value: Boolean? = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    } else {
                        success = value
                    }
                }
                1 -> {
                    val value: Boolean? = booleanAtIntAsBooleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("joined", "joined", reader)
                    } else {
                        joined = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // success is checked first, so an object missing both keys reports only success; with both
        // present, any extra keys such as "x":[] are simply ignored.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        } else {
            if (joined == null) {
                throw Util.missingProperty("joined", "joined", reader)
            } else {
                return JoinMerchantResponse(success, joined)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: JoinMerchantResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.success)
        writer.name("joined")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.joined)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(JoinMerchantResponse)"
}
