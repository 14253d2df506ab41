/*
 * Reads and writes CreateOrderRequest as a JSON object holding a string orderTypeId and a
 * ZonedDateTime orderDateTime. The date-time goes through whatever ZonedDateTime adapter the
 * supplied Moshi returns, so that adapter decides its wire format. Reading fills nullable locals
 * key by key and builds the request only once the object closes.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class CreateOrderRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateOrderRequest>() {
  /**
   * Position in this list maps to the when branches: 0 is orderTypeId and 1 is orderDateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderTypeId", "orderDateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderTypeId")

  /**
   * This adapter is looked up once and reused for every read and write, so the text form of
   * orderDateTime depends entirely on it.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "orderDateTime")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreateOrderRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateOrderRequest {
    var orderTypeId: String? = null
    var orderDateTime: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and that key and its value are skipped without error.
      when (reader.selectName(options)) {
        0 -> {
          orderTypeId = stringAdapter.fromJson(reader)
          if (orderTypeId == null) {
            throw Util.unexpectedNull("orderTypeId", "orderTypeId", reader)
          }
        }
        1 -> {
          orderDateTime = zonedDateTimeAdapter.fromJson(reader)
          // A JSON null for the date-time throws immediately rather than at the end of the object.
          if (orderDateTime == null) {
            throw Util.unexpectedNull("orderDateTime", "orderDateTime", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are only detected here, after the whole object has been consumed.
    return CreateOrderRequest(
        orderTypeId = orderTypeId ?: throw Util.missingProperty("orderTypeId", "orderTypeId", reader),
        orderDateTime = orderDateTime ?: throw Util.missingProperty("orderDateTime", "orderDateTime",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they arrived in when read.
    writer.beginObject()
    writer.name("orderTypeId")
    stringAdapter.toJson(writer, value_.orderTypeId)
    writer.name("orderDateTime")
    zonedDateTimeAdapter.toJson(writer, value_.orderDateTime)
    writer.endObject()
  }
}
