/*
 * Maps RemoteCreditCardInfo to and from a JSON object with two required strings, both handled by a
 * single Moshi string adapter. fromJson scans the keys, stores each value in a nullable local, and
 * constructs the result after endObject; toJson writes cardNumber and then cardType.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCreditCardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteCreditCardInfo>() {
  /**
   * Index 0 selects cardNumber and index 1 selects cardType in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "cardType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemoteCreditCardInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): RemoteCreditCardInfo {
    var cardNumber: String? = null
    var cardType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key returns -1 and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          cardNumber = stringAdapter.fromJson(reader)
          // A null value fails here with the field's name in the error.
          if (cardNumber == null) {
            throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
          }
        }
        1 -> {
          cardType = stringAdapter.fromJson(reader)
          if (cardType == null) {
            throw Util.unexpectedNull("cardType", "cardType", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field left null because its key never appeared causes a missing-property error.
    return RemoteCreditCardInfo(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteCreditCardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has exactly these two keys in this order.
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("cardType")
    stringAdapter.toJson(writer, value_.cardType)
    writer.endObject()
  }
}
