/*
 * Reads and writes UnregisterPushNotificationResponse as a JSON object with Moshi. Both fields are
 * optional: reading leaves absent or null keys as null and skips unknown keys, so an empty object
 * {} yields both fields null. Writing emits success, then unregistered.
 */
package com.cylerix.olo.domain.messaging.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnregisterPushNotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnregisterPushNotificationResponse>() {
  /**
   * Option indexes 0 and 1 correspond to the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "unregistered")

  /**
   * Uses the boxed Integer type so JSON null can be read and written.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "success")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UnregisterPushNotificationResponse").append(')') }

  override fun fromJson(reader: JsonReader): UnregisterPushNotificationResponse {
    var success: Int? = null
    var unregistered: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the request adapter, nulls are accepted here without error.
        0 -> success = nullableIntAdapter.fromJson(reader)
        1 -> unregistered = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields not seen stay null; no missingProperty check applies.
    return UnregisterPushNotificationResponse(
    success = success,
    unregistered = unregistered,
    )
  }

  override fun toJson(writer: JsonWriter, value: UnregisterPushNotificationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableIntAdapter.toJson(writer, value.success)
    writer.name("unregistered")
    nullableIntAdapter.toJson(writer, value.unregistered)
    writer.endObject()
  }
}
