/*
 * Converts MerchantSettingsUpdateRequest to and from a JSON object holding one nested "settings"
 * object. The inner object is handled by the adapter that Moshi supplies for Settings. fromJson
 * skips unknown names, then insists that a settings value was seen; toJson writes it back under
 * the same key.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantSettingsUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantSettingsUpdateRequest>() {
  val options: JsonReader.Options = JsonReader.Options.of("settings")

  /**
   * Obtained once in the constructor, so every read and write of the wrapper reuses it for the
   * nested object.
   */
  val settingsAdapter: JsonAdapter<Settings> = moshi.adapter(Settings::class.java, emptySet(),
      "settings")

  override fun toString(): String = "GeneratedJsonAdapter(MerchantSettingsUpdateRequest)"

  override fun fromJson(reader: JsonReader): MerchantSettingsUpdateRequest {
    var settings: Settings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An entry of "settings": null throws here rather than reaching the missing-property error
        // below.
        0 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
            "settings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantSettingsUpdateRequest(
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MerchantSettingsUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }
}
