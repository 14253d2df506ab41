/*
 * Converts ResendReceiptRequest to and from a JSON object with one string key, "recipients".
 * fromJson reads keys in any order, skipping unknown ones, and constructs the request after
 * endObject. toJson writes the key and passes the string to Moshi's String adapter.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class ResendReceiptRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResendReceiptRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipients")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "recipients")

  public override fun fromJson(reader: JsonReader): ResendReceiptRequest? {
    var recipients: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for "recipients"; an explicit null value throws
        // unexpectedNull, and a later duplicate key replaces the earlier string.
        0 -> recipients = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipients",
            "recipients", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {} reaches here with recipients still null, so missingProperty throws and no
    // request is created.
    return ResendReceiptRequest(
      recipients = recipients ?: throw
          Util.missingProperty("recipients", "recipients", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResendReceiptRequest?): Unit {
    // Only non-null values are written; callers needing null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipients")
    stringAdapter.toJson(writer, value.recipients)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ResendReceiptRequest").append(')') }
}
