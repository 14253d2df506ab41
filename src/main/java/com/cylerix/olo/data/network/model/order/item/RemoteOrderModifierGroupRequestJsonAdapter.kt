/*
 * Reads and writes a RemoteOrderModifierGroupRequest as a JSON object with the keys groupId, id
 * and options, all of them required. Reading stores each key in a nullable local, skips unknown
 * keys and builds the request after the object closes. Writing emits the three keys in that same
 * order, and the list adapter handles the RemoteOrderModifierRequest elements.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [RemoteOrderModifierGroupRequest].
 */
class RemoteOrderModifierGroupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteOrderModifierGroupRequest>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("groupId", "id", "options")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    val listOfRemoteOrderModifierRequestAdapter: JsonAdapter<List<RemoteOrderModifierRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteOrderModifierRequest::class.java),
            emptySet(),
            "options",
        )

    override fun fromJson(reader: JsonReader): RemoteOrderModifierGroupRequest {
        var groupId: String? = null
        var id: String? = null
        // A local named options would shadow the key table that selectName uses below.
        var optionsOutput: List<RemoteOrderModifierRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupId", "groupId", reader)

                1 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                // Errors for this key give the property name options_ together with the JSON name
                // options.
                2 -> optionsOutput =
                    listOfRemoteOrderModifierRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("options_", "options", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key throws here, only after the whole object has been read; a duplicated key
        // keeps its last value.
        return RemoteOrderModifierGroupRequest(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            options = optionsOutput ?: throw Util.missingProperty("options_", "options", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteOrderModifierGroupRequest?,
    ) {
        // A null input throws instead of writing a JSON null.
        val request = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, request.groupId)
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.name("options")
        listOfRemoteOrderModifierRequestAdapter.toJson(writer, request.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteOrderModifierGroupRequest)"
}
