/*
 * Serializes OldSessionIdRequest as a JSON object with one string key, "old_session_id". fromJson
 * keeps the matching value and skips every other name. It builds the request only after the
 * closing brace. toJson writes the single key.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OldSessionIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OldSessionIdRequest>() {
  val options: JsonReader.Options = JsonReader.Options.of("old_session_id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldSessionId")

  override fun toString(): String = "GeneratedJsonAdapter(OldSessionIdRequest)"

  override fun fromJson(reader: JsonReader): OldSessionIdRequest {
    var oldSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both failure paths name the Kotlin property and the JSON key. A null value throws here,
        // while a missing key throws at construction below.
        0 -> oldSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldSessionId",
            "old_session_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OldSessionIdRequest(
        oldSessionId = oldSessionId ?: throw Util.missingProperty("oldSessionId", "old_session_id",
            reader)
        )
  }

  /**
   * A null value is rejected up front. Calling nullSafe() on this adapter writes JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: OldSessionIdRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_session_id")
    stringAdapter.toJson(writer, value.oldSessionId)
    writer.endObject()
  }
}
