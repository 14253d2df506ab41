/*
 * Converts a JSON object to and from a RemoteOrderItemSubItemGroup using Moshi's streaming reader
 * and writer. The constructor gets one child adapter per value type from the given Moshi instance,
 * and both directions hand each field to those adapters. Reading matches keys through the options
 * table and stores values in nullable locals. It skips unknown keys and builds the object only
 * after the closing brace, rejecting any missing required field. Writing emits all eleven keys in
 * a fixed order.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteOrderItemSubItemGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteOrderItemSubItemGroup>() {
    /**
     * Key order here sets the index that selectName returns, so it must stay in step with the
     * numbered branches of fromJson; for example "max" is index 4 and lands in the max branch, and
     * reordering this list alone would send values into the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "groupId",
            "id",
            "isRollup",
            "items",
            "max",
            "min",
            "name",
            "position",
            "priceLevelId",
            "pricingKind",
            "printInRed",
        )

    /**
     * One instance serves groupId, id, name and priceLevelId, in both reading and writing.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    /**
     * Uses the boxed Boolean type so that isRollup can be null; it is the only key in this adapter
     * whose value is allowed to be null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRollup")

    val listOfRemoteOrderSubItemAdapter: JsonAdapter<List<RemoteOrderSubItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteOrderSubItem::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * One instance serves max, min, position and pricingKind.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "max")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "printInRed")

    /**
     * Reads one JSON object. A JSON null under any key except isRollup throws at that key, while a
     * key that never appears is reported only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): RemoteOrderItemSubItemGroup {
        var groupId: String? = null
        var id: String? = null
        var isRollup: Boolean? = null
        var items: List<RemoteOrderSubItem>? = null
        var max: Int? = null
        var min: Int? = null
        var name: String? = null
        var position: Int? = null
        var priceLevelId: String? = null
        var pricingKind: Int? = null
        var printInRed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options; a repeated key just reassigns its
            // local, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "groupId", reader)

                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // There is no null check here, so a JSON null and an absent isRollup both yield
                // null in the result.
                2 -> isRollup = nullableBooleanAdapter.fromJson(reader)
                3 -> items = listOfRemoteOrderSubItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                4 -> max = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("max", "max", reader)

                5 -> min = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("min", "min", reader)

                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                7 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)

                8 -> priceLevelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceLevelId", "priceLevelId", reader)

                9 -> pricingKind = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pricingKind", "pricingKind", reader)

                10 -> printInRed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("printInRed", "printInRed", reader)

                -1 -> {
                    // Both the name and its value must be skipped, which leaves the reader at the
                    // next key or at the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required locals are checked in constructor-argument order, so when several keys are
        // absent the exception names the earliest of them, such as groupId ahead of max.
        return RemoteOrderItemSubItemGroup(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isRollup = isRollup,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            priceLevelId = priceLevelId ?: throw Util.missingProperty("priceLevelId", "priceLevelId", reader),
            pricingKind = pricingKind ?: throw Util.missingProperty("pricingKind", "pricingKind", reader),
            printInRed = printInRed ?: throw Util.missingProperty("printInRed", "printInRed", reader),
        )
    }

    /**
     * A null value throws instead of producing JSON null, and a non-null value always writes every
     * key, including isRollup when it is null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteOrderItemSubItemGroup?) {
        val group = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, group.groupId)
        writer.name("id")
        stringAdapter.toJson(writer, group.id)
        writer.name("isRollup")
        nullableBooleanAdapter.toJson(writer, group.isRollup)
        writer.name("items")
        listOfRemoteOrderSubItemAdapter.toJson(writer, group.items)
        writer.name("max")
        intAdapter.toJson(writer, group.max)
        writer.name("min")
        intAdapter.toJson(writer, group.min)
        writer.name("name")
        stringAdapter.toJson(writer, group.name)
        writer.name("position")
        intAdapter.toJson(writer, group.position)
        writer.name("priceLevelId")
        stringAdapter.toJson(writer, group.priceLevelId)
        writer.name("pricingKind")
        intAdapter.toJson(writer, group.pricingKind)
        writer.name("printInRed")
        booleanAdapter.toJson(writer, group.printInRed)
        writer.endObject()
    }

    /**
     * Fixed label that names the target type; it contains no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteOrderItemSubItemGroup)"
}
