/*
 * Converts ClaimDealResponse to and from a JSON object whose only recognized key is just_claimed.
 * fromJson reads that key through a nullable Int adapter and discards every other key and its
 * value, so an empty object gives a response with justClaimed null. toJson always writes the key,
 * and writes JSON null when justClaimed is null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ClaimDealResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClaimDealResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("just_claimed")

  /**
   * javaObjectType selects the boxed Integer adapter, which accepts JSON null.
   */
  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "justClaimed")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ClaimDealResponse {
    var justClaimed: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> justClaimed = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClaimDealResponse(
        justClaimed = justClaimed
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ClaimDealResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("just_claimed")
    nullableIntAdapter.toJson(writer, value.justClaimed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ClaimDealResponse)"
}
