/*
 * Reads and writes CheckRegistrationResponse as a JSON object with the keys customer_id, email,
 * is_password_set and new_user. The three delegate adapters are resolved once from the Moshi
 * instance at construction, and both fromJson and toJson reuse them. fromJson collects each field
 * into a local and skips unknown keys. It builds the response only after the object ends, so the
 * order of keys in the input does not matter.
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

class CheckRegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer_id", "email", "is_password_set", "new_user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isPasswordSet")
    // The qualifier is read back from this field by name, so it has to sit on the field.
    @field:IntAsBoolean
    private val booleanAtIntAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        CheckRegistrationResponseJsonAdapter::class.java.getFieldJsonQualifierAnnotations("booleanAtIntAsBooleanAdapter"), "isNewUser")
    override fun fromJson(reader: JsonReader): CheckRegistrationResponse? {
        var customerId: String? = null
        var email: String? = null
        var isPasswordSet: Int? = null
        var isNewUser: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 to 3 follow the order given to
            // Options.of, and -1 means a key not listed there; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> isPasswordSet = nullableIntAdapter.fromJson(reader)
                // An explicit null for new_user fails here with unexpectedNull, while a missing
                // new_user key fails later in the constructor call with missingProperty.
                3 -> isNewUser = booleanAtIntAsBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isNewUser", "new_user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckRegistrationResponse(
                customerId = customerId,
                email = email,
                isPasswordSet = isPasswordSet,
                isNewUser = isNewUser ?: throw Util.missingProperty("isNewUser", "new_user", reader))
    }

    /**
     * Writes all four keys every time, including nulls through the nullable adapters; a null
     * response object is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: CheckRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("is_password_set")
        nullableIntAdapter.toJson(writer, value.isPasswordSet)
        writer.name("new_user")
        booleanAtIntAsBooleanAdapter.toJson(writer, value.isNewUser)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckRegistrationResponse").append(')')
    }
}
