/*
 * Reads and writes RewardResponse as a JSON object with the keys "spots_required" and "title",
 * using Moshi. fromJson walks the object once, keeps each recognized value in a nullable local,
 * and constructs the response only if both keys appeared. toJson writes both keys in the same
 * order.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A {JsonAdapter} for [RewardResponse].
 */
class RewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardResponse>() {
  /**
   * The indexes in this list match the when branches in fromJson: 0 is spots_required and 1 is
   * title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("spots_required", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "spotsRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): RewardResponse {
    var spotsRequired: Int? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails at once, and the error names both the Kotlin
          // property and the JSON key.
          spotsRequired = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("spotsRequired", "spots_required", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name was already skipped just above, so skipping the value as well leaves the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, for example with {"title":"x"}, missingProperty throws instead
    // of building a partial object.
    return RewardResponse(
        spotsRequired = spotsRequired ?: throw Util.missingProperty("spotsRequired",
            "spots_required", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spots_required")
    intAdapter.toJson(writer, value.spotsRequired)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RewardResponse").append(')') }
}
