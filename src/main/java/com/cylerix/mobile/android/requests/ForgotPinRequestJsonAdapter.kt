/*
 * Converts ForgotPinRequest to and from a JSON object with two string fields, "email" and
 * "locale". fromJson stores each value in a nullable local while it scans the names, and builds
 * the request only after endObject, so both fields must be present and non-null. toJson writes the
 * same two names in a fixed order through the shared string adapter.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPinRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPinRequest>() {
  /**
   * The index order here drives the branches in fromJson: 0 is email, 1 is locale, and -1 is any
   * other name.
   */
  val options: JsonReader.Options = JsonReader.Options.of("email", "locale")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(ForgotPinRequest)"

  override fun fromJson(reader: JsonReader): ForgotPinRequest {
    var email: String? = null
    var locale: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in either field throws here instead of being stored. A repeated name keeps
        // its last value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
          reader)
        1 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
          reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPinRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ForgotPinRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.endObject()
  }
}
