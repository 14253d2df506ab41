/*
 * Converts RemoteValidLocation to and from a JSON object with two required string fields, using
 * one Moshi string adapter for both. Reading collects each field into a nullable local while
 * scanning keys, then builds the object only after the closing brace is consumed; writing emits
 * both keys in a fixed order.
 */
package com.cylerix.olo.data.network.model.merchant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteValidLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteValidLocation>() {
  /**
   * The index order here sets the when branches below: 0 is locationId and 1 is merchantId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "merchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RemoteValidLocation").append(')')
    }

  override fun fromJson(reader: JsonReader): RemoteValidLocation {
    var locationId: String? = null
    var merchantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1, and both the name and its whole value are skipped, so extra
      // fields in a response do not fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          locationId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once here, before the rest of the object is read.
          if (locationId == null) {
            throw Util.unexpectedNull("locationId", "locationId", reader)
          }
        }
        1 -> {
          merchantId = stringAdapter.fromJson(reader)
          if (merchantId == null) {
            throw Util.unexpectedNull("merchantId", "merchantId", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that raises a missing-property error
    // rather than an unexpected-null one.
    return RemoteValidLocation(
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteValidLocation?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.endObject()
  }
}
