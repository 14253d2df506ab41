/*
 * Maps FacebookLoginRequest to and from a JSON object that carries "id" and "token", both
 * mandatory strings. Parsing fills two locals as the keys arrive in any order, discards
 * unrecognised keys, and rejects the input if either key is absent. Writing emits "id" and then
 * "token".
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookLoginRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookLoginRequest>() {

    private val options = JsonReader.Options.of("id", "token")

    /**
     * One String adapter serves both keys. A JSON null that it returns is turned into an error by
     * the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): FacebookLoginRequest {
        var id: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The order of these checks decides which error is reported when both keys are missing:
        // "id" is named first.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }

        return FacebookLoginRequest(id!!, token!!)
    }

    override fun toJson(writer: JsonWriter, value: FacebookLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed whatever the input order was, so reading
        // {"token":"t","id":"i"} and writing it back puts "id" first.
        writer.apply {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("token")
            stringAdapter.toJson(this, value.token)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(FacebookLoginRequest)"
}
