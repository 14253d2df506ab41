/*
 * Maps CustomerRegistrationRequest to and from a JSON object whose only known key is email.
 * fromJson skips other keys and rejects an explicit null for email. It throws after the object
 * ends if email never appeared, and toJson writes just that key.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerRegistrationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun fromJson(reader: JsonReader): CustomerRegistrationRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If email appears twice, the last value wins.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so for example {} is read fully and then fails as
        // missing email.
        return CustomerRegistrationRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 49 = 21 for the prefix + 27 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CustomerRegistrationRequest").append(')')
    }
}
