/*
 * Converts RemoteMenuGroupItem objects to and from JSON objects with the keys description, id,
 * menuItems, name and position, using Moshi. fromJson reads the object once, matching each key to
 * an index in options and keeping each value in a nullable local until the end, then builds the
 * item. It throws if id, name or position is null or never appears. toJson writes all five keys in
 * a fixed order. Every value is handed to one of the child adapters that the constructor obtains
 * from the given Moshi.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteMenuGroupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteMenuGroupItem>() {

    /**
     * The order of these names sets the indices that selectName returns, and the when branches in
     * fromJson depend on them, so reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "id", "menuItems", "name", "position"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * This adapter is used for both id and name, and a null result for either key is turned into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfRemoteMenuItemAdapter:
            JsonAdapter<List<RemoteMenuItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteMenuItem::class.java),
            emptySet(),
            "menuItems"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    override fun fromJson(reader: JsonReader): RemoteMenuGroupItem {
        var description: String? = null
        var id: String? = null
        var menuItems: List<RemoteMenuItem>? = null
        var name: String? = null
        var position: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1, and both its name and value are skipped. If a
            // key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> menuItems = nullableListOfRemoteMenuItemAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","name":"b"} ends without position and throws missingProperty. An
        // absent menuItems or description simply stays null.
        return RemoteMenuGroupItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            menuItems = menuItems,          // nullable, can be null
            // nullable, can be null
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteMenuGroupItem?) {
        // A null value is rejected here, so writing a null item requires the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val model = value
        writer.beginObject()

        writer.name("description")
        nullableStringAdapter.toJson(writer, model.description)

        writer.name("id")
        stringAdapter.toJson(writer, model.id)

        writer.name("menuItems")
        nullableListOfRemoteMenuItemAdapter.toJson(writer, model.menuItems)

        writer.name("name")
        stringAdapter.toJson(writer, model.name)

        writer.name("position")
        intAdapter.toJson(writer, model.position)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteMenuGroupItem)"
}
