/*
 * Converts between JSON menu-item objects and RemoteMenuItem instances with Moshi, handing each
 * field to a child adapter that is obtained once from the Moshi instance. Reading matches keys
 * against a fixed option table and gathers the values into nullable locals. It then checks the
 * required fields and builds the object through a cached reflective constructor that also takes a
 * bitmask of defaulted parameters. Writing emits all eighteen keys in the same order as the option
 * table. Three JSON keys differ from their property names: "modifiers", "qtyOnHand" and
 * "subItems".
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RemoteMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteMenuItem>() {
  /**
   * selectName returns a name's position in this table as its index, so the when branches in
   * fromJson must keep exactly this order. Inserting a key here shifts every later branch.
   */
  private val options = JsonReader.Options.of(
      "defaultModifiers", "description", "id", "imageListViewEnabled", "imageUrl",
      "inStock", "isAvailable", "isSubItem", "menuItemLocationId", "modifierInlineMax",
      "modifiers", "name", "notesEnabled", "position", "price", "qtyOnHand", "subItems", "useQtyOnHand"
  )
  /**
   * The last argument is only the label Moshi uses in error messages. For the two group lists that
   * label is the property name rather than the JSON key.
   */
  private val nullableListOfRemoteDefaultModifierAdapter = moshi.adapter<List<RemoteDefaultModifier>?>(
      Types.newParameterizedType(List::class.java, RemoteDefaultModifier::class.java), emptySet(),
      "defaultModifiers")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "imageListViewEnabled")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "modifierInlineMax")
  private val nullableListOfRemoteModifierGroupAdapter = moshi.adapter<List<RemoteModifierGroup>?>(
      Types.newParameterizedType(List::class.java, RemoteModifierGroup::class.java), emptySet(), "modifiersGroup")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
  private val nullableListOfRemoteSubItemGroupAdapter = moshi.adapter<List<RemoteSubItemGroup>?>(
      Types.newParameterizedType(List::class.java, RemoteSubItemGroup::class.java), emptySet(), "subItemsGroup")
  @Volatile
  private var constructorRef: Constructor<RemoteMenuItem>? = null

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. A required
   * field fails in one of two ways. An explicit JSON null throws as soon as it is read, while an
   * absent key throws only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): RemoteMenuItem? {
    reader.beginObject()
    var defaultModifiers: List<RemoteDefaultModifier>? = null
    var description: String? = null
    var id: String? = null
    var imageListViewEnabled: Boolean? = null
    var imageUrl: String? = null
    var inStock: Boolean? = null
    var isAvailable: Boolean? = null
    var isSubItem: Boolean? = null
    var menuItemLocationId: String? = null
    var modifierInlineMax: Int? = null
    var modifiersGroup: List<RemoteModifierGroup>? = null
    var name: String? = null
    var notesEnabled: Boolean? = null
    var position: Int? = null
    var price: BigDecimal? = null
    var quantityOnHand: String? = null
    var subItemsGroup: List<RemoteSubItemGroup>? = null
    var useQuantityOnHand: Boolean? = null
    // Set bits tell the synthetic constructor which parameters take their default values
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultModifiers = nullableListOfRemoteDefaultModifierAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        // A present but null "id" is rejected here. Keeping the local nullable still lets an
        // absent "id" be detected later.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> imageListViewEnabled = nullableBooleanAdapter.fromJson(reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> inStock = nullableBooleanAdapter.fromJson(reader)
        6 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
        7 -> isSubItem = nullableBooleanAdapter.fromJson(reader)
        8 -> menuItemLocationId =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuItemLocationId", "menuItemLocationId", reader)
        9 -> modifierInlineMax = nullableIntAdapter.fromJson(reader)
        10 -> {
          modifiersGroup = nullableListOfRemoteModifierGroupAdapter.fromJson(reader)
          // 0xfffffbff clears bit 10 (value 1024), which belongs to modifiersGroup as constructor
          // parameter index 10. Once "modifiers" appears, even a JSON null is passed through
          // instead of the default.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        12 -> notesEnabled = nullableBooleanAdapter.fromJson(reader)
        13 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        14 -> price = nullableBigDecimalAdapter.fromJson(reader)
        15 -> quantityOnHand =
          stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityOnHand", "qtyOnHand", reader)
        16 -> {
          subItemsGroup = nullableListOfRemoteSubItemGroupAdapter.fromJson(reader)
          // 0xfffeffff clears bit 16 (value 65536), the index of subItemsGroup, so a present
          // "subItems" key overrides its default in the same way. No other branch touches the
          // mask.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> useQuantityOnHand = nullableBooleanAdapter.fromJson(reader)
        else -> {
          // selectName returns -1 without consuming an unmatched name, so the name and then its
          // value must both be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the 18 properties in declaration order, followed by the Int mask and
    // the marker type. A primitive int for position and a boxed Int for modifierInlineMax must
    // match how the class declares them, or the lookup fails.
    val localConstructor = constructorRef ?: RemoteMenuItem::class.java.getDeclaredConstructor(
        List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, List::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.java,
        BigDecimal::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The elvis checks below raise the missing-key errors for required fields. The trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        defaultModifiers,
        description,
        id ?: throw Util.missingProperty("id", "id", reader),
        imageListViewEnabled,
        imageUrl,
        inStock,
        isAvailable,
        isSubItem,
        menuItemLocationId ?: throw Util.missingProperty("menuItemLocationId", "menuItemLocationId", reader),
        modifierInlineMax,
        modifiersGroup,
        name ?: throw Util.missingProperty("name", "name", reader),
        notesEnabled,
        position ?: throw Util.missingProperty("position", "position", reader),
        price,
        quantityOnHand ?: throw Util.missingProperty("quantityOnHand", "qtyOnHand", reader),
        subItemsGroup,
        useQuantityOnHand,
        mask0,
        null
    )
  }

  /**
   * Every key is written even when its value is null. Whether a null entry actually appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: RemoteMenuItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultModifiers")
    nullableListOfRemoteDefaultModifierAdapter.toJson(writer, value.defaultModifiers)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("imageListViewEnabled")
    nullableBooleanAdapter.toJson(writer, value.imageListViewEnabled)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("inStock")
    nullableBooleanAdapter.toJson(writer, value.inStock)
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value.isAvailable)
    writer.name("isSubItem")
    nullableBooleanAdapter.toJson(writer, value.isSubItem)
    writer.name("menuItemLocationId")
    stringAdapter.toJson(writer, value.menuItemLocationId)
    writer.name("modifierInlineMax")
    nullableIntAdapter.toJson(writer, value.modifierInlineMax)
    // The modifiersGroup property goes out under "modifiers", which matches the key fromJson reads
    // at index 10, so a round trip keeps the value.
    writer.name("modifiers")
    nullableListOfRemoteModifierGroupAdapter.toJson(writer, value.modifiersGroup)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("notesEnabled")
    nullableBooleanAdapter.toJson(writer, value.notesEnabled)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, value.price)
    // quantityOnHand goes out under "qtyOnHand", the same key fromJson expects at index 15.
    writer.name("qtyOnHand")
    stringAdapter.toJson(writer, value.quantityOnHand)
    writer.name("subItems")
    nullableListOfRemoteSubItemGroupAdapter.toJson(writer, value.subItemsGroup)
    writer.name("useQtyOnHand")
    nullableBooleanAdapter.toJson(writer, value.useQuantityOnHand)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(RemoteMenuItem)"
  }
}
