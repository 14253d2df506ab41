/*
 * Converts a RemoteOrderSubItem to and from a JSON object with fourteen keys. Eight of them are
 * required: id, menuItemId, menuItemLocationId, modifiers, name, quantity, subItemId and subItems.
 * The other six may be null or absent. fromJson gathers values into nullable locals and checks the
 * required ones only after the object ends. toJson writes all fourteen keys in a fixed order.
 * Nested modifier groups and sub item groups go through list adapters taken from the given Moshi
 * instance.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.ZonedDateTime

class RemoteOrderSubItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteOrderSubItem>() {
    /**
     * Position in this list is the index that selectName returns, and the when branches in
     * fromJson use it (0 is amount … 13 is subItems), so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "createdDateTime",
        "displayAmount",
        "id",
        "itemSummaryDisplayAmount",
        "menuItemId",
        "menuItemLocationId",
        "modifiers",
        "name",
        "notes",
        "price",
        "quantity",
        "subItemId",
        "subItems"
    )

    /**
     * This adapter and stringAdapter have the same type; the only difference is in fromJson, where
     * values read through stringAdapter are checked for null and values read through this one are
     * stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "amount"
    )

    /**
     * createdDateTime is read and written with whatever ZonedDateTime adapter the given Moshi
     * instance supplies, so its text format is decided there.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "createdDateTime"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val listOfRemoteOrderItemModifierGroupAdapter:
            JsonAdapter<List<RemoteOrderItemModifierGroup>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemoteOrderItemModifierGroup::class.java
            ), emptySet(), "modifiers"
        )

    /**
     * price is read and written with the BigDecimal adapter supplied by the given Moshi instance,
     * so its JSON form is decided there.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "price"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "quantity"
    )

    private val listOfRemoteOrderItemSubItemGroupAdapter:
            JsonAdapter<List<RemoteOrderItemSubItemGroup>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RemoteOrderItemSubItemGroup::class.java
        ), emptySet(), "subItems"
    )

    /**
     * A required key that is present with JSON null fails during the loop, while a required key
     * that is absent fails only when the object is built at the end.
     */
    override fun fromJson(reader: JsonReader): RemoteOrderSubItem {
        var amount: String? = null
        var createdDateTime: ZonedDateTime? = null
        var displayAmount: String? = null
        var id: String? = null
        var itemSummaryDisplayAmount: String? = null
        var menuItemId: String? = null
        var menuItemLocationId: String? = null
        var modifiers: List<RemoteOrderItemModifierGroup>? = null
        var name: String? = null
        var notes: String? = null
        var price: BigDecimal? = null
        // quantity is held as Int? so that an absent key can be detected even though the model
        // needs a value.
        var quantity: Int? = null
        var subItemId: String? = null
        var subItems: List<RemoteOrderItemSubItemGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For amount and the other five optional keys, a JSON null and an absent key both
                // leave the field null, so the two cases cannot be told apart afterwards.
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> createdDateTime = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> displayAmount = nullableStringAdapter.fromJson(reader)
                // A JSON null for id throws unexpectedNull here, naming the key and the reader's
                // position.
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                4 -> itemSummaryDisplayAmount = nullableStringAdapter.fromJson(reader)
                5 -> menuItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "menuItemId", "menuItemId", reader
                )
                6 -> menuItemLocationId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull(
                    "menuItemLocationId",
                    "menuItemLocationId",
                    reader
                )
                7 -> modifiers = listOfRemoteOrderItemModifierGroupAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull(
                    "modifiers", "modifiers", reader
                )
                8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                9 -> notes = nullableStringAdapter.fromJson(reader)
                10 -> price = nullableBigDecimalAdapter.fromJson(reader)
                11 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity", "quantity", reader
                )
                12 -> subItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subItemId", "subItemId", reader
                )
                // The nested groups are decoded by Moshi's adapter for
                // List<RemoteOrderItemSubItemGroup>, so any error inside them is raised from
                // within this call.
                13 -> subItems = listOfRemoteOrderItemSubItemGroupAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull(
                    "subItems", "subItems", reader
                )
                -1 -> {
                    // Unknown keys, such as a hypothetical "tax", match no entry in options; the
                    // key and its whole value are consumed, nested objects included, so the loop
                    // stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked here in turn, so "subItems": [] is accepted, but leaving
        // out the key makes missingProperty throw for subItems.
        return RemoteOrderSubItem(
            amount = amount,
            createdDateTime = createdDateTime,
            displayAmount = displayAmount,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            itemSummaryDisplayAmount = itemSummaryDisplayAmount,
            menuItemId = menuItemId ?: throw Util.missingProperty(
                "menuItemId", "menuItemId", reader
            ),
            menuItemLocationId = menuItemLocationId ?: throw Util.missingProperty(
                "menuItemLocationId",
                "menuItemLocationId",
                reader
            ),
            modifiers = modifiers ?: throw Util.missingProperty(
                "modifiers", "modifiers", reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            notes = notes,
            price = price,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            subItemId = subItemId ?: throw Util.missingProperty(
                "subItemId", "subItemId", reader
            ),
            subItems = subItems ?: throw Util.missingProperty("subItems", "subItems", reader)
        )
    }

    /**
     * Serialising a null RemoteOrderSubItem is refused here instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RemoteOrderSubItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // All fourteen keys are written in the same order as in options. Optional fields that are
        // null are handed to their adapters as null, and whether such a key then appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("createdDateTime")
        nullableZonedDateTimeAdapter.toJson(writer, value.createdDateTime)
        writer.name("displayAmount")
        nullableStringAdapter.toJson(writer, value.displayAmount)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("itemSummaryDisplayAmount")
        nullableStringAdapter.toJson(writer, value.itemSummaryDisplayAmount)
        writer.name("menuItemId")
        stringAdapter.toJson(writer, value.menuItemId)
        writer.name("menuItemLocationId")
        stringAdapter.toJson(writer, value.menuItemLocationId)
        writer.name("modifiers")
        listOfRemoteOrderItemModifierGroupAdapter.toJson(writer, value.modifiers)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("price")
        nullableBigDecimalAdapter.toJson(writer, value.price)
        writer.name("quantity")
        // quantity is a non-null Int in the model, so it is always written as a number.
        intAdapter.toJson(writer, value.quantity)
        writer.name("subItemId")
        stringAdapter.toJson(writer, value.subItemId)
        writer.name("subItems")
        listOfRemoteOrderItemSubItemGroupAdapter.toJson(writer, value.subItems)
        writer.endObject()
    }

    /**
     * Always returns "GeneratedJsonAdapter(RemoteOrderSubItem)", which is exactly the 40
     * characters given as the builder's capacity.
     */
    override fun toString(): String = buildString(40) {
        append(
            "GeneratedJsonAdapter(").append("RemoteOrderSubItem").append(')')
    }
}
