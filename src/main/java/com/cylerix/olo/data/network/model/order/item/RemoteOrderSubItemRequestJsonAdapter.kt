/*
 * Converts RemoteOrderSubItemRequest to and from JSON objects with Moshi, using five keys. The
 * constructor asks the given Moshi for one String adapter and two list adapters. fromJson and
 * toJson hand each field's value to one of these adapters. fromJson matches keys to options by
 * index and gathers each field into a nullable local. It then checks that all five were seen
 * before it builds the request. toJson writes the same five keys in a fixed order, so fromJson can
 * read its output back.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Objects

/**
 * An instance holds only the adapters fetched at construction, so one adapter can serve any number
 * of reads and writes.
 */
class RemoteOrderSubItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteOrderSubItemRequest>() {
    /**
     * selectName returns the index of each name in this list, and the when branches in fromJson
     * depend on that order, from 0 for menuItemId to 4 for subItems. Reordering the list without
     * changing the branches would put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("menuItemId", "menuItemLocationId",
        "modifiers", "subItemId", "subItems")

    /**
     * menuItemId, menuItemLocationId and the subItemId key all share this one String adapter.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "menuItemId")

    /**
     * Types.newParameterizedType makes Moshi find an adapter for the element type, not for a raw
     * List.
     */
    val listOfRemoteOrderModifierGroupRequestAdapter:
            JsonAdapter<List<RemoteOrderModifierGroupRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderModifierGroupRequest::class.java),
        emptySet(), "modifiers")

    val listOfRemoteOrderSubItemGroupRequestAdapter:
            JsonAdapter<List<RemoteOrderSubItemGroupRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RemoteOrderSubItemGroupRequest::class.java), emptySet(), "subItems")

    /**
     * A JSON null for any known key fails at once through unexpectedNull. A key that never appears
     * fails after the object ends, through missingProperty. If a key repeats, the later value
     * replaces the earlier one. For example, {"menuItemId":"a"} ends the loop with four fields
     * still null, and the first check after endObject throws for menuItemLocationId.
     */
    override fun fromJson(reader: JsonReader): RemoteOrderSubItemRequest {
        var remoteOrderSubItemRequest: RemoteOrderSubItemRequest? = null
        var menuItemId: String? = null
        var menuItemLocationId: String? = null
        var modifiers: List<RemoteOrderModifierGroupRequest>? = null
        var subItemsId: String? = null
        var subItems: List<RemoteOrderSubItemGroupRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuItemId = stringAdapter.fromJson(reader)
                    if (menuItemId == null) {
                        throw Util.unexpectedNull("menuItemId", "menuItemId", reader)
                    }
                }
                1 -> {
                    menuItemLocationId = stringAdapter.fromJson(reader)
                    if (menuItemLocationId == null) {
                        throw Util.unexpectedNull("menuItemLocationId", "menuItemLocationId", reader)
                    }
                }
                2 -> {
                    modifiers = listOfRemoteOrderModifierGroupRequestAdapter.fromJson(reader)
                    if (modifiers == null) {
                        throw Util.unexpectedNull("modifiers",
                            "modifiers", reader)
                    }
                }
                // The JSON key is subItemId but the Kotlin property is subItemsId, and the error
                // helpers receive both names.
                3 -> {
                    subItemsId = stringAdapter.fromJson(reader)
                    if (subItemsId == null) {
                        throw Util.unexpectedNull("subItemsId", "subItemId", reader)
                    }
                }
                4 -> {
                    subItems = listOfRemoteOrderSubItemGroupRequestAdapter.fromJson(reader)
                    if (subItems == null)
                        throw Util.unexpectedNull("subItems",
                            "subItems", reader)
                }
                -1 -> {
                    // selectName returns -1 for a name that is not in options. Skipping both the
                    // name and its value lets unknown keys pass without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks follow the order of the constructor arguments, so only the first missing
        // field is reported.
        if (menuItemId == null) {
            throw Util.missingProperty("menuItemId", "menuItemId", reader)
        }
        if (menuItemLocationId == null) {
            throw Util.missingProperty("menuItemLocationId", "menuItemLocationId", reader)
        }
        if (modifiers == null) {
            throw Util.missingProperty("modifiers", "modifiers", reader)
        }
        if (subItemsId == null) {
            throw Util.missingProperty("subItemsId", "subItemId", reader)
        }
        if (subItems == null) {
            throw Util.missingProperty("subItems", "subItems", reader)
        }
        remoteOrderSubItemRequest =
            RemoteOrderSubItemRequest(menuItemId, menuItemLocationId, modifiers, subItemsId, subItems)
        return remoteOrderSubItemRequest
    }

    /**
     * A null value reaches this method only when the adapter is not wrapped with nullSafe, and
     * requireNonNull then throws NullPointerException with the given message.
     */
    override fun toJson(writer: JsonWriter, value: RemoteOrderSubItemRequest?) {
        val nonNullValue = Objects.requireNonNull<RemoteOrderSubItemRequest>(value,
            "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("menuItemId")
        stringAdapter.toJson(writer, nonNullValue.menuItemId)
        writer.name("menuItemLocationId")
        stringAdapter.toJson(writer, nonNullValue.menuItemLocationId)
        writer.name("modifiers")
        listOfRemoteOrderModifierGroupRequestAdapter.toJson(writer, nonNullValue.modifiers)
        // This key is subItemId, the same key that fromJson reads into subItemsId.
        writer.name("subItemId")
        stringAdapter.toJson(writer,nonNullValue.subItemsId)
        writer.name("subItems")
        listOfRemoteOrderSubItemGroupRequestAdapter.toJson(writer, nonNullValue.subItems)
        writer.endObject()
    }

    /**
     * 50 only sets the builder's starting capacity, and the result is
     * GeneratedJsonAdapter(RemoteOrderSubItemRequest).
     */
    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(").append("RemoteOrderSubItemRequest").append(')') }
}
