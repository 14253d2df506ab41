/*
 * Converts RemoteModifier objects to and from JSON objects through Moshi. The constructor fetches
 * one delegate adapter per value type from the Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed name table by index, and lets the matching delegate read the value.
 * After the object closes, it checks the required fields and builds the RemoteModifier. toJson
 * writes the same eight keys back in a fixed order using the same delegates.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

public class RemoteModifierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteModifier>() {
  /**
   * The when branches in fromJson match on positions in this list, so reordering or inserting a
   * name shifts every branch after it. The key "options" fills the remoteOptions property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("choiceListPrice",
      "choiceOptionId", "groupItemId", "id", "name", "options", "inStock", "isAvailable")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "choiceListPrice")

  /**
   * One String delegate serves all four required fields: choiceOptionId, groupItemId, id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "choiceOptionId")

  private val nullableListOfRemoteOptionAdapter: JsonAdapter<List<RemoteOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOption::class.java),
      emptySet(), "remoteOptions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inStock")

  /**
   * Each field starts as null, so after the loop null means the key was absent or, for nullable
   * fields, explicitly null. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): RemoteModifier {
    var choiceListPrice: BigDecimal? = null
    var choiceOptionId: String? = null
    var groupItemId: String? = null
    var id: String? = null
    var name: String? = null
    var remoteOptions: List<RemoteOption>? = null
    var inStock: Boolean? = null
    var isAvailable: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> choiceListPrice = nullableBigDecimalAdapter.fromJson(reader)
        // A required string that is present but JSON null fails here at once, before the rest of
        // the object is read; e.g. {"choiceOptionId": null} throws for choiceOptionId.
        1 -> choiceOptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceOptionId", "choiceOptionId", reader)
        2 -> groupItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupItemId", "groupItemId", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> remoteOptions = nullableListOfRemoteOptionAdapter.fromJson(reader)
        6 -> inStock = nullableBooleanAdapter.fromJson(reader)
        7 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, otherwise the next hasNext/selectName
          // would sit on the value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required strings that never appeared throw here, checked in argument order; e.g. an object
    // with only "id" and "name" fails on choiceOptionId first. Nullable fields pass through as
    // null.
    return RemoteModifier(
        choiceListPrice = choiceListPrice,
        choiceOptionId = choiceOptionId ?: throw Util.missingProperty("choiceOptionId",
            "choiceOptionId", reader),
        groupItemId = groupItemId ?: throw Util.missingProperty("groupItemId", "groupItemId",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        remoteOptions = remoteOptions,
        inStock = inStock,
        isAvailable = isAvailable
    )
  }

  /**
   * Writes every property under the same key that fromJson reads, including remoteOptions as
   * "options", so fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteModifier?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choiceListPrice")
    nullableBigDecimalAdapter.toJson(writer, value_.choiceListPrice)
    writer.name("choiceOptionId")
    stringAdapter.toJson(writer, value_.choiceOptionId)
    writer.name("groupItemId")
    stringAdapter.toJson(writer, value_.groupItemId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("options")
    nullableListOfRemoteOptionAdapter.toJson(writer, value_.remoteOptions)
    writer.name("inStock")
    nullableBooleanAdapter.toJson(writer, value_.inStock)
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemoteModifier" + ")"
}
