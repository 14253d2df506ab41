/*
 * Converts a RemoteOrderItemRequest to and from a JSON object with seven keys. Each field adapter
 * is fetched from Moshi once, in the constructor, and both directions use it. fromJson matches
 * each key against the options table, ignores unknown keys, and requires every field except id and
 * notes. toJson always writes all seven keys, in the same order as the table.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteOrderItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderItemRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson (0 = id through 6 = subItems).
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "menuItemId",
            "menuItemLocationId",
            "modifiers",
            "notes",
            "quantity",
            "subItems"
        )

    /**
     * Serves both optional string fields, id and notes. The last argument only names the field for
     * Moshi's messages.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Shared by menuItemId and menuItemLocationId. A JSON null read through it is rejected in
     * fromJson.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "menuItemId"
        )

    val listOfRemoteOrderModifierGroupRequestAdapter: JsonAdapter<List<RemoteOrderModifierGroupRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteOrderModifierGroupRequest::class.java
            ),
            emptySet(),
            "modifiers"
        )

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "quantity"
        )

    val listOfRemoteOrderSubItemGroupRequestAdapter: JsonAdapter<List<RemoteOrderSubItemGroupRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteOrderSubItemGroupRequest::class.java
            ),
            emptySet(),
            "subItems"
        )

    /**
     * Every local starts as null, so after the loop null means the key never appeared. Required
     * fields then throw missingProperty, while id and notes stay null. Arguments are checked in
     * order, so for {"menuItemId":"a"} the error names menuItemLocationId.
     */
    override fun fromJson(reader: JsonReader): RemoteOrderItemRequest {
        var id: String? = null
        var menuItemId: String? = null
        var menuItemLocationId: String? = null
        var modifiers: List<RemoteOrderModifierGroupRequest>? = null
        var notes: String? = null
        var quantity: Int? = null
        var subItems: List<RemoteOrderSubItemGroupRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A key that is present with a null value fails here with unexpectedNull. A
                    // key that is absent fails later with missingProperty.
                    menuItemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuItemId", "menuItemId", reader)
                }
                2 -> {
                    menuItemLocationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "menuItemLocationId",
                            "menuItemLocationId",
                            reader
                        )
                }
                3 -> {
                    modifiers = listOfRemoteOrderModifierGroupRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modifiers", "modifiers", reader)
                }
                4 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // Any integer passes this check, including zero or a negative number.
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                6 -> {
                    subItems = listOfRemoteOrderSubItemGroupRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subItems", "subItems", reader)
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // after this item.
        reader.endObject()

        return RemoteOrderItemRequest(
            id = id,
            menuItemId = menuItemId ?: throw Util.missingProperty("menuItemId", "menuItemId", reader),
            menuItemLocationId = menuItemLocationId ?: throw Util.missingProperty(
                "menuItemLocationId",
                "menuItemLocationId",
                reader
            ),
            modifiers = modifiers ?: throw Util.missingProperty("modifiers", "modifiers", reader),
            notes = notes,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            subItems = subItems ?: throw Util.missingProperty("subItems", "subItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteOrderItemRequest?) {
        // A null request is rejected here rather than written as JSON null.
        val requested = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // For id and notes, null values are passed to the adapter unchanged.
        writer.name("id")
        nullableStringAdapter.toJson(writer, requested.id)
        writer.name("menuItemId")
        stringAdapter.toJson(writer, requested.menuItemId)
        writer.name("menuItemLocationId")
        stringAdapter.toJson(writer, requested.menuItemLocationId)
        writer.name("modifiers")
        listOfRemoteOrderModifierGroupRequestAdapter.toJson(writer, requested.modifiers)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, requested.notes)
        writer.name("quantity")
        intAdapter.toJson(writer, requested.quantity)
        writer.name("subItems")
        listOfRemoteOrderSubItemGroupRequestAdapter.toJson(writer, requested.subItems)
        writer.endObject()
    }

    /**
     * This label is what appears when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteOrderItemRequest)"
}
