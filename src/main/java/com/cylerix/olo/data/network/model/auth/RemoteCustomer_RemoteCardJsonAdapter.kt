/*
 * Reads and writes RemoteCustomer.RemoteCard JSON objects, which require three string keys: code,
 * token and status. fromJson collects them by options index and skips unknown names before
 * building the card. toJson writes the three keys back in the same order.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCustomer_RemoteCardJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCustomer.RemoteCard>() {
    val options: JsonReader.Options = JsonReader.Options.of("code", "token", "status")
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RemoteCustomer.RemoteCard {
        var code: String? = null
        var token: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order in options, and a repeated key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // JSON null fails here as unexpectedNull, while an absent key passes the loop
                    // and fails below as missingProperty; both errors carry the reader's path.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()

        // All three keys must be present to reach the constructor, so {"code":"a","token":"b"}
        // throws on status.
        if (code == null) throw Util.missingProperty("code", "code", reader)
        if (token == null) throw Util.missingProperty("token", "token", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)

        return RemoteCustomer.RemoteCard(code, token, status)
    }

    override fun toJson(writer: JsonWriter, value: RemoteCustomer.RemoteCard?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("token")
        stringAdapter.toJson(writer, value.token)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        // The card always comes out as a three-key object with no other fields.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteCustomer.RemoteCard)"
}
