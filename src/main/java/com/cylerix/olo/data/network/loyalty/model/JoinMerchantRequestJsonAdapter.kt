/*
 * Converts JoinMerchantRequest to and from JSON with the single key implicit_join. Because the
 * class has no default arguments, parsing calls the constructor directly, with no mask and no
 * reflection. Writing always emits the one key inside an object.
 */
package com.cylerix.olo.data.network.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinMerchantRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinMerchantRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("implicit_join")

    /**
     * Requests the primitive boolean adapter, which yields a non-null Boolean for true or false
     * and rejects null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "implicitJoin")

    override fun fromJson(reader: JsonReader): JoinMerchantRequest {
        var implicitJoin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately with the JSON path; other keys are ignored.
                0 -> implicitJoin = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("implicitJoin", "implicit_join", reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the missing-property error is raised only after endObject, so
        // the whole object is consumed first.
        return JoinMerchantRequest(
            implicitJoin = implicitJoin ?: throw Util.missingProperty("implicitJoin", "implicit_join", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: JoinMerchantRequest?,
    ) {
        // A null value throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("implicit_join")
        booleanAdapter.toJson(writer, value.implicitJoin)
        writer.endObject()
    }

    /**
     * 43 is the builder's starting capacity for the adapter's name string.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("JoinMerchantRequest")
        append(')')
    }
}
