/*
 * Converts RemoteOrderTypeDetails to and from JSON with Moshi, handing each field's value to a
 * per-type adapter taken once from the Moshi instance at construction. Reading collects each known
 * key into a nullable local and skips unknown keys. It builds the object only after the closing
 * brace, so all seven keys must appear with non-null values. Writing emits all seven keys in
 * declaration order and rejects a null object.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteOrderTypeDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteOrderTypeDetails>() {
  /**
   * The position of each key here fixes the number matched in fromJson: 0 is id and 6 is
   * customerMessageRequiresAck. Reordering this list without changing the when branches would
   * store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tippable",
      "suggestedTipPercentages", "defaultTipPercentage", "customerMessage",
      "customerMessageRequiresAck")

  /**
   * One String adapter serves id, name and customerMessage, and the Boolean adapter below serves
   * both tippable and customerMessageRequiresAck. The trailing name is only used in Moshi's error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "tippable")

  /**
   * The element type is the boxed Integer because list elements on the JVM are objects. Moshi
   * resolves the list adapter from this parameterized type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "suggestedTipPercentages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "defaultTipPercentage")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RemoteOrderTypeDetails").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteOrderTypeDetails {
    var id: String? = null
    var name: String? = null
    var tippable: Boolean? = null
    var suggestedTipPercentages: List<Int>? = null
    var defaultTipPercentage: Int? = null
    var customerMessage: String? = null
    var customerMessageRequiresAck: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not in the list. A key
      // repeated in the input is read again, and the later value replaces the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails at once with unexpectedNull, before the
        // rest of the object is read.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> tippable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tippable",
            "tippable", reader)
        3 -> suggestedTipPercentages = this.listOfIntAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("suggestedTipPercentages", "suggestedTipPercentages", reader)
        4 -> defaultTipPercentage = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultTipPercentage", "defaultTipPercentage", reader)
        5 -> customerMessage = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerMessage", "customerMessage", reader)
        6 -> customerMessageRequiresAck = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerMessageRequiresAck", "customerMessageRequiresAck", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty reports it here. For
    // example, an object lacking defaultTipPercentage fails even when the other six keys are
    // valid.
    return RemoteOrderTypeDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        tippable = tippable ?: throw Util.missingProperty("tippable", "tippable", reader),
        suggestedTipPercentages = suggestedTipPercentages ?: throw
            Util.missingProperty("suggestedTipPercentages", "suggestedTipPercentages", reader),
        defaultTipPercentage = defaultTipPercentage ?: throw
            Util.missingProperty("defaultTipPercentage", "defaultTipPercentage", reader),
        customerMessage = customerMessage ?: throw Util.missingProperty("customerMessage",
            "customerMessage", reader),
        customerMessageRequiresAck = customerMessageRequiresAck
            ?: throw Util.missingProperty("customerMessageRequiresAck",
            "customerMessageRequiresAck", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RemoteOrderTypeDetails?): Unit {
    // Null input throws. Callers that need null written as JSON null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("tippable")
    this.booleanAdapter.toJson(writer, value.tippable)
    writer.name("suggestedTipPercentages")
    this.listOfIntAdapter.toJson(writer, value.suggestedTipPercentages)
    writer.name("defaultTipPercentage")
    this.intAdapter.toJson(writer, value.defaultTipPercentage)
    writer.name("customerMessage")
    this.stringAdapter.toJson(writer, value.customerMessage)
    writer.name("customerMessageRequiresAck")
    this.booleanAdapter.toJson(writer, value.customerMessageRequiresAck)
    writer.endObject()
  }
}
