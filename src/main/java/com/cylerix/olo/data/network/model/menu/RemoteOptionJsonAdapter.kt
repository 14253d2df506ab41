/*
 * Converts RemoteOption objects to and from JSON through Moshi. fromJson matches each key against
 * a three-name table and reads id and name through a String delegate. It reads price through a
 * nullable BigDecimal delegate and skips unknown keys. It then builds the RemoteOption, failing if
 * id or name is absent or null. toJson writes the three keys back in the same order.
 */
package com.cylerix.olo.data.network.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

public class RemoteOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteOption>() {
  /**
   * Branch numbers in fromJson are positions in this list: 0 is id, 1 is name, 2 is price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  override fun fromJson(reader: JsonReader): RemoteOption {
    var id: String? = null
    var name: String? = null
    var price: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // price may be missing or null; it stays null in either case.
        2 -> price = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // E.g. {"name":"Cheese"} reaches here with id still null and throws a missing-property error
    // for id.
    return RemoteOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteOption?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemoteOption" + ")"
}
