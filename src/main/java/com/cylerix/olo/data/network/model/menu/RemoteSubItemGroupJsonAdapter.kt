/*
 * Converts a menu sub-item group between JSON objects and RemoteSubItemGroup using Moshi's
 * streaming reader and writer. The options table and the delegate adapters are built once in the
 * constructor and are used in both directions. fromJson matches each key by its index in options,
 * collects the values into local variables, then builds the object. toJson writes every property
 * in a fixed order. groupId, id, max, min, name and position are required; the other five may be
 * absent or null.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteSubItemGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteSubItemGroup>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * numbered branches in fromJson; a key that is not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "groupId", "id", "isRollup", "items", "max", "min", "name", "position", "priceLevelId",
            "pricingKind", "printInRed",
        )

    /**
     * One non-null String adapter serves groupId, id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "groupId",
        )

    /**
     * Shared by isRollup and printInRed. It uses the boxed Boolean type so a JSON null can be read
     * as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isRollup",
        )

    private val nullableListOfRemoteMenuItemAdapter: JsonAdapter<List<RemoteMenuItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteMenuItem::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Primitive int adapter shared by the required max, min and position fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "max",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "priceLevelId",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "pricingKind",
        )

    override fun fromJson(reader: JsonReader): RemoteSubItemGroup {
        // Every local starts as null, so after the loop null means the key never appeared. A
        // repeated key overwrites the earlier value, so the last one wins.
        var groupId: String? = null
        var id: String? = null
        var isRollup: Boolean? = null
        var items: List<RemoteMenuItem>? = null
        var max: Int? = null
        var min: Int? = null
        var name: String? = null
        var position: Int? = null
        var priceLevelId: String? = null
        var pricingKind: Int? = null
        var printInRed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, naming the
                // key and the reader's path, rather than reaching the missing-property check
                // below.
                0 -> groupId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupId",
                            "groupId",
                            reader,
                        )
                1 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                // Optional fields accept null, which is stored exactly as if the key were absent.
                2 -> isRollup = nullableBooleanAdapter.fromJson(reader)
                3 -> items = nullableListOfRemoteMenuItemAdapter.fromJson(reader)
                4 -> max =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "max",
                        "max",
                        reader,
                    )
                5 -> min =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "min",
                        "min",
                        reader,
                    )
                6 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                7 -> position =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "position",
                            "position",
                            reader,
                        )
                8 -> priceLevelId = nullableStringAdapter.fromJson(reader)
                9 -> pricingKind = nullableIntAdapter.fromJson(reader)
                10 -> printInRed = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed, or
                    // the next selectName would start in the middle of that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any required-field check, so a missing key is reported only after
        // the whole object has been read.
        reader.endObject()
        // Example: {"groupId":"g","id":"i","max":2,"min":0,"name":"n"} reaches this point with
        // position still null and fails with missingProperty for position, even though the other
        // required keys are present.
        return RemoteSubItemGroup(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isRollup = isRollup,
            items = items,
            max = max ?: throw Util.missingProperty("max", "max", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            priceLevelId = priceLevelId,
            pricingKind = pricingKind,
            printInRed = printInRed,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RemoteSubItemGroup?,
    ) {
        // Only non-null values are accepted; a caller writing a group that may be null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional properties go through their nullable adapters even when null; whether those
        // nulls appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isRollup")
        nullableBooleanAdapter.toJson(writer, value.isRollup)
        writer.name("items")
        nullableListOfRemoteMenuItemAdapter.toJson(writer, value.items)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("priceLevelId")
        nullableStringAdapter.toJson(writer, value.priceLevelId)
        writer.name("pricingKind")
        nullableIntAdapter.toJson(writer, value.pricingKind)
        writer.name("printInRed")
        nullableBooleanAdapter.toJson(writer, value.printInRed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSubItemGroup)"
}
