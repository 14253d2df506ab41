/*
 * Maps JSON objects to RemoteOrderItemModifier values and back with Moshi. fromJson reads keys by
 * their index in options, and toJson writes every property under the same keys. The JSON key "id"
 * corresponds to the optionId property in both directions.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class RemoteOrderItemModifierJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoteOrderItemModifier>() {
  /**
   * Index order must match the when branches in fromJson: "id" is 2 and fills optionId.
   */
  val options: JsonReader.Options = JsonReader.Options.of("displayAmount", "groupItemId",
      "id", "name", "price")

  /**
   * Same String type as stringAdapter but nullable, used only for displayAmount so that a JSON
   * null there is accepted.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayAmount")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupItemId")

  /**
   * price is optional, and its values go through whatever adapter Moshi has registered for
   * BigDecimal.
   */
  val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  /**
   * groupItemId, id and name are required: a JSON null fails at once, and an absent key fails
   * after endObject. displayAmount and price default to null. Error messages name the property
   * optionId for the "id" key.
   */
  override fun fromJson(reader: JsonReader): RemoteOrderItemModifier {
    var displayAmount: String? = null
    var groupItemId: String? = null
    var id: String? = null
    var name: String? = null
    var price: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 leaves the unmatched name unread, so both the name and its value are skipped to reach
      // the next key.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          displayAmount = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          groupItemId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupItemId",
              "groupItemId", reader)
        }
        2 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("optionId", "id", reader)
        }
        3 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
              reader)
        }
        4 -> {
          price = this.nullableBigDecimalAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return RemoteOrderItemModifier(
        displayAmount = displayAmount,
        groupItemId = groupItemId ?: throw missingProperty("groupItemId", "groupItemId", reader),
        optionId = id ?: throw missingProperty("optionId", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        price = price
    )
  }

  /**
   * Throws on a null value instead of writing JSON null. A null displayAmount or price is handed
   * to the writer, whose serializeNulls setting decides whether the key appears.
   */
  override fun toJson(writer: JsonWriter, value: RemoteOrderItemModifier?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayAmount")
    this.nullableStringAdapter.toJson(writer, value.displayAmount)
    writer.name("groupItemId")
    this.stringAdapter.toJson(writer, value.groupItemId)
    writer.name("id")
    this.stringAdapter.toJson(writer, value.optionId)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("price")
    this.nullableBigDecimalAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteOrderItemModifier").append(')') }
}
