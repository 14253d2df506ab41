/*
 * Maps SearchResponse to and from a JSON object with the keys "merchants" and "categories", using
 * Moshi. merchants is required, so a null or missing value throws. categories is optional: a null
 * value or an absent key leaves it null. toJson writes both names and hands a possibly null
 * categories to its nullable adapter.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A {JsonAdapter} for [SearchResponse].
 */
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchants", "categories")

  private val merchantsAdapter: JsonAdapter<Merchants> = moshi.adapter(Merchants::class.java,
      emptySet(), "merchants")

  /**
   * Its result is stored with no null check, so a JSON null for categories is accepted.
   */
  private val nullableCategoriesAdapter: JsonAdapter<Categories?> =
      moshi.adapter(Categories::class.java, emptySet(), "categories")

  override fun fromJson(reader: JsonReader): SearchResponse {
    var merchants: Merchants? = null
    var categories: Categories? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merchants = merchantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchants",
              "merchants", reader)
        }
        1 -> {
          // Nothing records whether the key was present, so a missing categories and a null
          // categories give the same null field.
          categories = nullableCategoriesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {"categories":null} alone, merchants is still null at this point, and
    // missingProperty throws.
    return SearchResponse(
        merchants = merchants ?: throw Util.missingProperty("merchants", "merchants", reader),
        categories = categories
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchants")
    merchantsAdapter.toJson(writer, value.merchants)
    writer.name("categories")
    nullableCategoriesAdapter.toJson(writer, value.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
}
