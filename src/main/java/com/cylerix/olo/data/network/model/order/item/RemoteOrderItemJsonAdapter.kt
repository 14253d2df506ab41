/*
 * Converts RemoteOrderItem to and from JSON with Moshi, binding each of its fourteen keys to one
 * constructor parameter. The constructor looks up one delegate adapter per value type from the
 * given Moshi, and fromJson and toJson share these. fromJson reads keys in any order into local
 * nullable slots, matched by their index in options. It builds the item only after the object
 * closes, so an absent required key is reported by name at the end. toJson writes every key in a
 * fixed order, the same order as options.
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

/**
 * The Moshi passed in must be able to supply adapters for BigDecimal and ZonedDateTime. All
 * lookups run in this constructor, so if one cannot be found, creating this adapter fails before
 * any JSON is read.
 */
class RemoteOrderItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteOrderItem>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and the when branches in
   * fromJson are keyed on those positions. Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "menuItemId",
      "menuItemLocationId", "name", "quantity", "notes", "price", "displayAmount",
      "itemSummaryDisplayAmount", "amount", "createdDateTime", "modifiers", "subItems", "subItemId")

  /**
   * This single String adapter serves all five required string keys: id, menuItemId,
   * menuItemLocationId, name and subItemId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  /**
   * Price is the only money field whose null is kept. The three amounts read through
   * bigDecimalAdapter turn a JSON null into an unexpectedNull error.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "displayAmount")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdDateTime")

  /**
   * The List element type is built with Types.newParameterizedType, so Moshi resolves an element
   * adapter for the group class rather than untyped maps.
   */
  private val listOfRemoteOrderItemModifierGroupAdapter:
      JsonAdapter<List<RemoteOrderItemModifierGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderItemModifierGroup::class.java),
      emptySet(), "modifiers")

  private val listOfRemoteOrderItemSubItemGroupAdapter:
      JsonAdapter<List<RemoteOrderItemSubItemGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderItemSubItemGroup::class.java),
      emptySet(), "subItems")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemoteOrderItem" + ")"

  /**
   * Parsing runs in two phases: collect the values, then validate them. For example,
   * {"id":"a","quantity":2,"extra":5} skips "extra" but then fails with missingProperty for
   * menuItemId. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): RemoteOrderItem {
    var id: String? = null
    var menuItemId: String? = null
    var menuItemLocationId: String? = null
    var name: String? = null
    var quantity: Int? = null
    var notes: String? = null
    var price: BigDecimal? = null
    var displayAmount: BigDecimal? = null
    var itemSummaryDisplayAmount: BigDecimal? = null
    var amount: BigDecimal? = null
    var createdDateTime: ZonedDateTime? = null
    var modifiers: List<RemoteOrderItemModifierGroup>? = null
    var subItems: List<RemoteOrderItemSubItemGroup>? = null
    var subItemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once through unexpectedNull. An
        // absent key is only caught when the item is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> menuItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItemId",
            "menuItemId", reader)
        2 -> menuItemLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "menuItemLocationId", "menuItemLocationId", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
            reader)
        // For notes and price, absence and JSON null end the same way: the slot stays null and is
        // passed on as null.
        5 -> notes = nullableStringAdapter.fromJson(reader)
        6 -> price = nullableBigDecimalAdapter.fromJson(reader)
        7 -> displayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayAmount", "displayAmount", reader)
        8 -> itemSummaryDisplayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "itemSummaryDisplayAmount", "itemSummaryDisplayAmount", reader)
        9 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        10 -> createdDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdDateTime", "createdDateTime", reader)
        11 -> modifiers = listOfRemoteOrderItemModifierGroupAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modifiers", "modifiers", reader)
        12 -> subItems = listOfRemoteOrderItemSubItemGroupAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subItems", "subItems", reader)
        13 -> subItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subItemId",
            "subItemId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing, the first one in
    // this list is the one reported.
    return RemoteOrderItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        menuItemId = menuItemId ?: throw Util.missingProperty("menuItemId", "menuItemId", reader),
        menuItemLocationId = menuItemLocationId ?: throw
            Util.missingProperty("menuItemLocationId", "menuItemLocationId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        notes = notes,
        price = price,
        displayAmount = displayAmount ?: throw Util.missingProperty("displayAmount", "displayAmount",
            reader),
        itemSummaryDisplayAmount = itemSummaryDisplayAmount ?: throw
            Util.missingProperty("itemSummaryDisplayAmount", "itemSummaryDisplayAmount", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        createdDateTime = createdDateTime ?: throw Util.missingProperty("createdDateTime",
            "createdDateTime", reader),
        modifiers = modifiers ?: throw Util.missingProperty("modifiers", "modifiers", reader),
        subItems = subItems ?: throw Util.missingProperty("subItems", "subItems", reader),
        subItemId = subItemId ?: throw Util.missingProperty("subItemId", "subItemId", reader)
    )
  }

  /**
   * A null item is rejected instead of being written as JSON null. Each property is written under
   * its own key, in the same order fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, value: RemoteOrderItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("menuItemId")
    stringAdapter.toJson(writer, value.menuItemId)
    writer.name("menuItemLocationId")
    stringAdapter.toJson(writer, value.menuItemLocationId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)
    writer.name("price")
    // Only notes and price can be null, so only they go through the nullable adapters. Every other
    // property is non-null by its type.
    nullableBigDecimalAdapter.toJson(writer, value.price)
    writer.name("displayAmount")
    bigDecimalAdapter.toJson(writer, value.displayAmount)
    writer.name("itemSummaryDisplayAmount")
    bigDecimalAdapter.toJson(writer, value.itemSummaryDisplayAmount)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("createdDateTime")
    zonedDateTimeAdapter.toJson(writer, value.createdDateTime)
    writer.name("modifiers")
    listOfRemoteOrderItemModifierGroupAdapter.toJson(writer, value.modifiers)
    writer.name("subItems")
    listOfRemoteOrderItemSubItemGroupAdapter.toJson(writer, value.subItems)
    writer.name("subItemId")
    stringAdapter.toJson(writer, value.subItemId)
    writer.endObject()
  }
}
