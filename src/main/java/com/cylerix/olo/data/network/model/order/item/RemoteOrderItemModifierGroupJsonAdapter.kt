/*
 * Converts between JSON objects and RemoteOrderItemModifierGroup values with Moshi. The field
 * adapters are resolved once, when the adapter is constructed, and reused on every call. fromJson
 * matches each key against options by index, reads it into a local, and then builds the group.
 * toJson writes every property back under the same keys. Each element of the options array goes
 * through whatever adapter Moshi supplies for RemoteOrderItemModifier.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RemoteOrderItemModifierGroupJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteOrderItemModifierGroup>() {
  /**
   * Positions here are the indexes selectName returns, so the when branches in fromJson depend on
   * this order. Inserting a key in the middle shifts every later branch: for example, "max" is 4
   * and is read as a nullable Int.
   */
  val options: JsonReader.Options = JsonReader.Options.of("groupId", "id", "isChoiceList",
      "isRollup", "max", "min", "name", "options", "position")

  /**
   * Shared by groupId, id and name, which are all non-null Strings.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isChoiceList")

  /**
   * isRollup, max, min and position use nullable adapters, so a JSON null or an absent key simply
   * leaves them null.
   */
  val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRollup")

  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max")

  val listOfRemoteOrderItemModifierAdapter:
      JsonAdapter<List<RemoteOrderItemModifier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderItemModifier::class.java),
      emptySet(), "options")

  /**
   * For groupId, id, isChoiceList, name and options, a key present with JSON null fails at once
   * through unexpectedNull. A key that never appears fails after the loop through missingProperty.
   * A repeated key overwrites the earlier value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): RemoteOrderItemModifierGroup {
    var groupId: String? = null
    var id: String? = null
    var isChoiceList: Boolean? = null
    var isRollup: Boolean? = null
    var max: Int? = null
    var min: Int? = null
    var name: String? = null
    var options: List<RemoteOrderItemModifier>? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name matched none of options and is still unread, so both the name and its
      // value must be skipped.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groupId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
              "groupId", reader)
        }
        1 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        2 -> {
          isChoiceList = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isChoiceList",
              "isChoiceList", reader)
        }
        3 -> {
          isRollup = this.nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          max = this.nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          min = this.nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
              reader)
        }
        7 -> {
          options = this.listOfRemoteOrderItemModifierAdapter.fromJson(reader) ?:
              throw unexpectedNull("options_", "options", reader)
        }
        8 -> {
          position = this.nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Construction runs only after endObject, so a missing required key is reported once the whole
    // object has been consumed.
    return RemoteOrderItemModifierGroup(
        groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        isChoiceList = isChoiceList ?: throw missingProperty("isChoiceList", "isChoiceList",
            reader),
        isRollup = isRollup,
        max = max,
        min = min,
        name = name ?: throw missingProperty("name", "name", reader),
        options = options ?: throw missingProperty("options_", "options", reader),
        position = position
    )
  }

  /**
   * A null value is rejected rather than written, and nullSafe() wraps this adapter to allow it.
   * Null optional properties are passed to the writer, whose serializeNulls setting decides
   * whether their keys appear.
   */
  override fun toJson(writer: JsonWriter, value: RemoteOrderItemModifierGroup?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    this.stringAdapter.toJson(writer, value.groupId)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("isChoiceList")
    this.booleanAdapter.toJson(writer, value.isChoiceList)
    writer.name("isRollup")
    this.nullableBooleanAdapter.toJson(writer, value.isRollup)
    writer.name("max")
    this.nullableIntAdapter.toJson(writer, value.max)
    writer.name("min")
    this.nullableIntAdapter.toJson(writer, value.min)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("options")
    this.listOfRemoteOrderItemModifierAdapter.toJson(writer, value.options)
    writer.name("position")
    this.nullableIntAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemoteOrderItemModifierGroup").append(')') }
}
