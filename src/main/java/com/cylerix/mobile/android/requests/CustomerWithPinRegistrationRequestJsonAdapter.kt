/*
 * Reads and writes CustomerWithPinRegistrationRequest as a JSON object with the keys email and
 * pin, both passed through one shared String adapter. fromJson fills nullable locals in any key
 * order and skips unknown keys. After endObject it throws for the first absent key, checking email
 * before pin. toJson refuses a null value and writes email, then pin.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerWithPinRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerWithPinRegistrationRequest>() {
    /**
     * Positions 0 and 1 are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "pin"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun fromJson(reader: JsonReader): CustomerWithPinRegistrationRequest {
        var email: String? = null
        var pin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                // An explicit null for pin throws here, while an absent pin fails only after the
                // loop.
                1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin",
                    "pin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerWithPinRegistrationRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerWithPinRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }

    /**
     * 56 = 21 for the prefix + 34 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CustomerWithPinRegistrationRequest")
            .append(')')
    }
}
