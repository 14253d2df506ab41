/*
 * Converts CheckInResponse objects to and from JSON objects that have four snake_case string keys,
 * each of them nullable. fromJson reads the object in one pass. It matches each key by its index
 * in options and reads the value with the one shared nullable String adapter. A key missing from
 * the input leaves its property null, and an unknown key is skipped along with its value. toJson
 * writes all four keys in a fixed order, and a null property is written as JSON null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CheckInResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInResponse>() {
  /**
   * The order of these names sets the indices that fromJson's when branches match, so changing the
   * order here without changing the branches would put values into the wrong properties.
   */
  val options: JsonReader.Options = JsonReader.Options.of("first_name", "email",
      "card_token", "card_code")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CheckInResponse {
    // Each local starts as null, so a key that is absent from the input gives a null property
    // rather than an error.
    var firstName: String? = null
    var email: String? = null
    var cardToken: String? = null
    var cardCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> cardToken = nullableStringAdapter.fromJson(reader)
        3 -> cardCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInResponse(
        firstName = firstName,
        email = email,
        cardToken = cardToken,
        cardCode = cardCode
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CheckInResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("card_token")
    nullableStringAdapter.toJson(writer, value.cardToken)
    writer.name("card_code")
    nullableStringAdapter.toJson(writer, value.cardCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckInResponse)"
}
