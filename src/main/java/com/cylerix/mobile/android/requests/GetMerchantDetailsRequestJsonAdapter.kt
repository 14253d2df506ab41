/*
 * Reads and writes GetMerchantDetailsRequest as a JSON object holding a single string,
 * "merchant_id". fromJson scans every name, keeps only the matching one, and skips any other name
 * along with its value. It requires the id once the object closes. toJson writes the one name and
 * its value.
 */
package com.cylerix.mobile.android.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMerchantDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetMerchantDetailsRequest>() {
  val options: JsonReader.Options = JsonReader.Options.of("merchant_id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  override fun toString(): String = "GeneratedJsonAdapter(GetMerchantDetailsRequest)"

  override fun fromJson(reader: JsonReader): GetMerchantDetailsRequest {
    var merchantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, naming both the Kotlin property and the JSON key. A
        // duplicate key overwrites the earlier value.
        0 -> merchantId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("merchantId", "merchant_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs only after endObject, so an empty object {} fails here.
    return GetMerchantDetailsRequest(
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchant_id", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: GetMerchantDetailsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchant_id")
    stringAdapter.toJson(writer, value.merchantId)
    writer.endObject()
  }
}
