/*
 * Reads and writes CheckActivationResponse, the reply type of checkActivation, as a JSON object
 * with a single optional auth_token key. Other keys are skipped, and a null or absent token both
 * yield a response whose authToken is null.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckActivationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckActivationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  override fun fromJson(reader: JsonReader): CheckActivationResponse {
    var authToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated auth_token key overwrites the earlier value, so the last one wins.
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckActivationResponse(
        authToken = authToken
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckActivationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_token")
    nullableStringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckActivationResponse)"
}
