/*
 * Converts RegisterPushNotificationRequest to and from a JSON object with Moshi. Reading matches
 * each key by index against a fixed key list and collects values in local nullable variables,
 * skipping unknown keys. After the object closes, the request is built, and any required field
 * never seen raises an error. Writing emits all seven keys in a fixed order.
 */
package com.cylerix.olo.domain.messaging.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPushNotificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPushNotificationRequest>() {
  /**
   * The indexes here must line up with the when branches in fromJson; push_token maps to
   * pushToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "platform", "version", "os", "push_token", "locale")

  /**
   * Used only for id, the single field allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the six required fields; each caller turns a null result into an unexpectedNull
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RegisterPushNotificationRequest").append(')') }

  /**
   * Example: an object with every key except id yields id = null, while dropping locale instead
   * throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): RegisterPushNotificationRequest {
    var id: String? = null
    var name: String? = null
    var platform: String? = null
    var version: String? = null
    var os: String? = null
    var pushToken: String? = null
    var locale: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A required key present with a JSON null fails at once.
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        4 -> os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        5 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken",
            "push_token", reader)
        6 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared.
    return RegisterPushNotificationRequest(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        os = os ?: throw Util.missingProperty("os", "os", reader),
        pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterPushNotificationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When id is null, the writer emits null or drops the pair, depending on serializeNulls.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("os")
    stringAdapter.toJson(writer, value.os)
    writer.name("push_token")
    stringAdapter.toJson(writer, value.pushToken)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.endObject()
  }
}
