/*
 * Converts a FacebookCheckRegistrationRequest to and from a JSON object with the keys "id" and
 * "email", both required non-null strings. fromJson reads each known key into a local, skips
 * unknown keys, and calls the constructor only after it has seen both. toJson writes the two keys
 * in a fixed order.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookCheckRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookCheckRegistrationRequest>() {

    /**
     * selectName returns the position of the key in this list, so 0 must stay "id" and 1 must stay
     * "email" to match the branches below.
     */
    private val options = JsonReader.Options.of("id", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): FacebookCheckRegistrationRequest {
        var id: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null
            // fails at once through unexpectedNull rather than at the end.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object is consumed. An input that lacks a key,
        // such as {"id":"x"}, fails here as a missing property.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }

        return FacebookCheckRegistrationRequest(id!!, email!!)
    }

    override fun toJson(writer: JsonWriter, value: FacebookCheckRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("email")
            stringAdapter.toJson(this, value.email)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(FacebookCheckRegistrationRequest)"
}
