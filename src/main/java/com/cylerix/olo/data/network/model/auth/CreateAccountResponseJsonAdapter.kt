/*
 * Converts CreateAccountResponse to and from a JSON object with the keys success and customer_id.
 * The two delegate adapters are resolved once per adapter instance. fromJson gathers both values
 * into locals before it calls the constructor.
 */
package com.cylerix.olo.data.network.model.auth

import com.cylerix.android.olo.R.style
import com.cylerix.olo.data.network.adapter.IntAsBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.cylerix.mobile.android.getFieldJsonQualifierAnnotations

class CreateAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "customer_id")
    // The qualifier is read back from this field by name, so it has to sit on the field.
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        CreateAccountResponseJsonAdapter::class.java.getFieldJsonQualifierAnnotations("booleanAtIntAsBooleanAdapter"),
        "success"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    override fun fromJson(reader: JsonReader): CreateAccountResponse? {
        var success: Boolean? = null
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is success and 1 is customer_id, matching the order given to Options.of; -1
            // is any other key, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                // Unlike customer_id, success must be present and non-null: a JSON null throws
                // unexpectedNull here, and an absent key throws missingProperty when the object is
                // built.
                0 -> success = booleanAtIntAsBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateAccountResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                customerId = customerId)
    }

    /**
     * Always writes both keys, with customer_id written as null when unset; passing a null object
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: CreateAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.success)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreateAccountResponse").append(')')
    }
}
