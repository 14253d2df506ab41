/*
 * Reads and writes CheckRegistrationRequest as a JSON object whose email key is required. fromJson
 * skips unknown keys and rejects an explicit null as soon as it is read. After the object closes,
 * it also rejects an object that lacked email. toJson writes the single key.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckRegistrationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckRegistrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): CheckRegistrationRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"email": null} this throws unexpectedNull here, before the loop finishes.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} or {"name":"a"}, email is still null here, so missingProperty is thrown instead.
    return CheckRegistrationRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckRegistrationRequest)"
}
