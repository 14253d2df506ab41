/*
 * Converts a card JSON object with code, token and status string fields into
 * RemoteCustomerProfile.Card and back, using one String adapter from Moshi for all three. Reading
 * accepts keys in any order, skips unknown ones, and fails when any of the three is null or
 * absent. Writing always emits all three names in a fixed order.
 */
package com.cylerix.olo.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCustomerProfile_CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteCustomerProfile.Card>() {
    /**
     * selectName returns positions in this list, so the 0, 1 and 2 branches in fromJson must stay
     * in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "token", "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RemoteCustomerProfile.Card {
        var code: String? = null
        var token: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws at once,
            // while a missing key is only caught after the loop.
            when (reader.selectName(options)) {
                0 ->
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                1 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                2 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown names give -1. The name and its whole value, even a nested object,
                    // are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteCustomerProfile.Card(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteCustomerProfile.Card?,
    ) {
        // Writing a null card is rejected; to write a JSON null, callers must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteCustomerProfile.Card)"
    }
}
