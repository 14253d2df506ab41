/*
 * Converts UpdatePasswordRequest to and from a JSON object with one required string key, password.
 * fromJson skips every other key, and toJson writes only that key.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePasswordRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("password")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With one name in options, selectName returns 0 for "password" and -1 for anything
            // else, which is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    password = stringAdapter.fromJson(reader)
                    // An explicit null fails here, while an object lacking the key, such as {},
                    // fails at the missingProperty check after endObject; a repeated key keeps its
                    // last value.
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (password == null) throw Util.missingProperty("password", "password", reader)

        return UpdatePasswordRequest(password)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePasswordRequest?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePasswordRequest)"
}
