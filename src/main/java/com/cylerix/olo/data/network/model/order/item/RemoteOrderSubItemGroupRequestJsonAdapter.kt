/*
 * Converts a RemoteOrderSubItemGroupRequest to and from a JSON object with three required keys:
 * id, groupId and items. fromJson accepts the keys in any order and stores each in a local
 * variable. It only builds the object after the whole JSON object has been read. toJson always
 * writes the same three keys in a fixed order. The items list goes through the
 * List<RemoteOrderSubItemRequest> adapter that the given Moshi instance supplies, so nested
 * requests are handled by that adapter.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteOrderSubItemGroupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteOrderSubItemGroupRequest>() {
    /**
     * selectName returns a key's position in this list, and fromJson's branches rely on it: 0 is
     * id, 1 is groupId, 2 is items, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "groupId",
        "items"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    private val listOfRemoteOrderSubItemRequestAdapter:
            JsonAdapter<List<RemoteOrderSubItemRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteOrderSubItemRequest::class.java
            ), emptySet(), "items"
        )

    override fun fromJson(reader: JsonReader): RemoteOrderSubItemGroupRequest {
        // The locals start as null so that, after the loop, a null means the key never appeared,
        // which is reported as a missing property.
        var id: String? = null
        var groupId: String? = null
        var items: List<RemoteOrderSubItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, which is a different error
                // from the missing-property error raised after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groupId",
                    "groupId",
                    reader
                )
                2 -> items = listOfRemoteOrderSubItemRequestAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","items":[]} the loop succeeds, then the groupId check here throws a
        // missing-property error, whereas an empty items list is accepted.
        return RemoteOrderSubItemGroupRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            groupId =
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteOrderSubItemGroupRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("items")
        listOfRemoteOrderSubItemRequestAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * Always returns "GeneratedJsonAdapter(RemoteOrderSubItemGroupRequest)"; 41 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteOrderSubItemGroupRequest").append(')') }
}
