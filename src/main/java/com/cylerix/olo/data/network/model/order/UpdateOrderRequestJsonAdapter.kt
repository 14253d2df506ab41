/*
 * Converts UpdateOrderRequest to and from a JSON object with keys "orderTypeId" and
 * "orderDateTime". Parsing collects both values into locals, chosen by the index that selectName
 * returns, then constructs the request once the object ends. It fails if either value is absent or
 * null. Writing emits the two keys in declaration order. The date-time conversion goes to whatever
 * ZonedDateTime adapter the supplied Moshi instance provides, so building this adapter depends on
 * that instance supplying one.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class UpdateOrderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateOrderRequest>() {
  /**
   * Options indices follow this order: "orderTypeId" is 0 and "orderDateTime" is 1, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderTypeId",
      "orderDateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "orderTypeId")

  private val zonedDateTimeAdapter: JsonAdapter<java.time.ZonedDateTime> =
      moshi.adapter(java.time.ZonedDateTime::class.java, emptySet(), "orderDateTime")

  public override fun fromJson(reader: JsonReader): UpdateOrderRequest? {
    var orderTypeId: String? = null
    var orderDateTime: java.time.ZonedDateTime? = null
    reader.beginObject()
    // Keys may arrive in either order; unknown keys fall to the -1 branch and are skipped together
    // with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderTypeId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderTypeId", "orderTypeId", reader)
        1 -> orderDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderDateTime", "orderDateTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"orderTypeId":"x"}, orderDateTime stays null and missingProperty("orderDateTime",
    // ...) throws before any request is built.
    return UpdateOrderRequest(
      orderTypeId = orderTypeId ?: throw
          Util.missingProperty("orderTypeId", "orderTypeId", reader),
      orderDateTime = orderDateTime ?: throw
          Util.missingProperty("orderDateTime", "orderDateTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateOrderRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderTypeId")
    stringAdapter.toJson(writer, value.orderTypeId)
    writer.name("orderDateTime")
    zonedDateTimeAdapter.toJson(writer, value.orderDateTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateOrderRequest").append(')') }
}
