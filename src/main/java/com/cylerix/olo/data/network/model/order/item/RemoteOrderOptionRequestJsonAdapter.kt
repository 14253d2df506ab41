/*
 * Converts RemoteOrderOptionRequest to and from a JSON object with a single required string key,
 * id. fromJson scans every key, keeps only id and skips the rest, then builds the request once the
 * object closes. toJson writes the one key back.
 */
package com.cylerix.olo.data.network.model.order.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemoteOrderOptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteOrderOptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): RemoteOrderOptionRequest {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for id throws here. A missing id throws only after the whole object has been
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteOrderOptionRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RemoteOrderOptionRequest?) {
    // A null value is refused, so callers must wrap this adapter with nullSafe to write null.
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteOrderOptionRequest").append(')') }
}
