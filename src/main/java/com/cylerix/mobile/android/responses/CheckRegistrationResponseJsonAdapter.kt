/*
 * Reads and writes CheckRegistrationResponse as a JSON object with three nullable Boolean keys.
 * fromJson matches each recognized key to a local by its index in options. It skips any other key
 * together with its value, then builds the response after endObject. Keys that are missing stay
 * null. toJson writes all three keys in the same order, including null values.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CheckRegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckRegistrationResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("new_user", "pin", "mobile")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null can be read back as
   * null instead of being rejected.
   */
  val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newUser")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CheckRegistrationResponse {
    var newUser: Boolean? = null
    var pin: Boolean? = null
    var mobile: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for a name that is not
      // listed, which leads to the skip branch.
      when (reader.selectName(options)) {
        0 -> newUser = nullableBooleanAdapter.fromJson(reader)
        1 -> pin = nullableBooleanAdapter.fromJson(reader)
        2 -> mobile = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckRegistrationResponse(
        newUser = newUser,
        pin = pin,
        mobile = mobile
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: CheckRegistrationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_user")
    nullableBooleanAdapter.toJson(writer, value.newUser)
    writer.name("pin")
    nullableBooleanAdapter.toJson(writer, value.pin)
    writer.name("mobile")
    nullableBooleanAdapter.toJson(writer, value.mobile)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckRegistrationResponse)"
}
