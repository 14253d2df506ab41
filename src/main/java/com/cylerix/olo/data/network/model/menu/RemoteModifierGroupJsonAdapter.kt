/*
 * Converts RemoteModifierGroup to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals and passes each value to a per-type adapter built once in the constructor. A
 * required key holding null throws at once, and a required key that never appears throws after the
 * object closes. The group is then built through a cached reflective constructor whose bit mask
 * picks which parameters take their Kotlin defaults.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteModifierGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteModifierGroup>() {
  /**
   * The order of these names fixes the indices that selectName returns and the when branches
   * switch on, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "id", "isChoiceList",
      "implicitDefaultModOptionText", "max", "min", "modifiers", "name", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isChoiceList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultModifierOptionText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "max")

  private val listOfRemoteModifierAdapter: JsonAdapter<List<RemoteModifier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteModifier::class.java),
      emptySet(), "modifiers")

  @Volatile
  private var constructorRef: Constructor<RemoteModifierGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RemoteModifierGroup)"

  override fun fromJson(reader: JsonReader): RemoteModifierGroup {
    var groupId: String? = null
    var id: String? = null
    var isChoiceList: Boolean? = null
    var defaultModifierOptionText: String? = null
    var max: Int? = null
    var min: Int? = null
    var modifiers: List<RemoteModifier>? = null
    var name: String? = null
    var position: Int? = null
    // A set bit means "use the default". Only modifiers has a default, so only bit 6 (0x40) is
    // ever cleared: -1 becomes 0xffffffbf, which is -65.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groupId = stringAdapter.fromJson(reader)
          // This catches an explicit JSON null for a required key; a key that is absent altogether
          // is caught later by missingProperty.
          if (groupId == null) {
            throw Util.unexpectedNull("groupId", "groupId", reader)
          }
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          isChoiceList = booleanAdapter.fromJson(reader)
          if (isChoiceList == null) {
            throw Util.unexpectedNull("isChoiceList", "isChoiceList", reader)
          }
        }
        // The only property that accepts null, so it has no check, and a missing key leaves it
        // null.
        3 -> defaultModifierOptionText = nullableStringAdapter.fromJson(reader)
        4 -> {
          max = intAdapter.fromJson(reader)
          if (max == null) {
            throw Util.unexpectedNull("max", "max", reader)
          }
        }
        5 -> {
          min = intAdapter.fromJson(reader)
          if (min == null) {
            throw Util.unexpectedNull("min", "min", reader)
          }
        }
        6 -> {
          modifiers = listOfRemoteModifierAdapter.fromJson(reader)
          if (modifiers == null) {
            throw Util.unexpectedNull("modifiers", "modifiers", reader)
          }
          // Clear the default-value bit of "modifiers" (parameter 6)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        8 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
      }
    }
    reader.endObject()
    // The signature is the nine property types, then an Int mask and the default-constructor
    // marker, which selects the synthetic constructor that applies Kotlin defaults.
    val localConstructor: Constructor<RemoteModifierGroup> = this.constructorRef ?:
        RemoteModifierGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Arguments are evaluated left to right, so the first absent key in declaration order is the
    // one reported. If modifiers is still null, bit 6 stays set and the constructor substitutes
    // emptyList(). The trailing null fills the marker parameter.
    val result = localConstructor.newInstance(
        groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        isChoiceList ?: throw Util.missingProperty("isChoiceList", "isChoiceList", reader),
        defaultModifierOptionText,
        max ?: throw Util.missingProperty("max", "max", reader),
        min ?: throw Util.missingProperty("min", "min", reader),
        modifiers,
        name ?: throw Util.missingProperty("name", "name", reader),
        position ?: throw Util.missingProperty("position", "position", reader),
        mask,
        null)
    return result
  }

  /**
   * A null value is rejected rather than written as JSON null. Keys are written in declaration
   * order, with defaultModifierOptionText written back under implicitDefaultModOptionText.
   */
  override fun toJson(writer: JsonWriter, value: RemoteModifierGroup?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isChoiceList")
    booleanAdapter.toJson(writer, value.isChoiceList)
    writer.name("implicitDefaultModOptionText")
    nullableStringAdapter.toJson(writer, value.defaultModifierOptionText)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.name("min")
    intAdapter.toJson(writer, value.min)
    writer.name("modifiers")
    listOfRemoteModifierAdapter.toJson(writer, value.modifiers)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
