/*
 * Maps Pagination to and from a JSON object with keys start, length, total and hash. No property
 * has a default, so fromJson calls the primary constructor directly, without a bitmask or
 * reflection. The three ints are required and non-null, while hash may be absent or null.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSamConstructor", "PublicApiImplicitType", "PropertyName")
public class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  /**
   * This order fixes the indexes 0 to 3 used by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "total", "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "start")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hash")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }

  override fun fromJson(reader: JsonReader): Pagination {
    var start: Int? = null
    var length: Int? = null
    var total: Int? = null
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null start throws unexpectedNull; if a key repeats, the last value wins.
        0 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length",
            reader)
        2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        // No null check here: a JSON null and an absent hash both leave the value null.
        3 -> hash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of start, length or total still null means its key never appeared, so missingProperty
    // throws, naming both the property and the JSON key.
    return Pagination(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        length = length ?: throw Util.missingProperty("length", "length", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        hash = hash
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("length")
    intAdapter.toJson(writer, value_.length)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }
}
