/*
 * Reads and writes AuthTokenLoginRequest as a one-key JSON object. fromJson keeps the last
 * auth_token it sees and skips every other key. toJson writes auth_token even when the token is
 * null.
 */
package com.cylerix.olo.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTokenLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthTokenLoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  override fun fromJson(reader: JsonReader): AuthTokenLoginRequest {
    // This stays null if auth_token is absent, so a missing key and an explicit null give the same
    // result.
    var authToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTokenLoginRequest(
        authToken = authToken
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthTokenLoginRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_token")
    nullableStringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthTokenLoginRequest)"
}
