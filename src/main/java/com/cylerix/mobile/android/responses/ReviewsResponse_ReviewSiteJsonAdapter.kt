/*
 * Converts JSON objects with the keys "rating", "reviews" and "name" to ReviewsResponse.ReviewSite
 * values and back, using Moshi. fromJson walks the object once, storing each recognized value in a
 * nullable local, and builds the site only after all three keys were seen. toJson writes the same
 * three keys in a fixed order. The per-type adapters are fetched once, when the adapter is
 * constructed, and both directions share them.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A {JsonAdapter} for [ReviewsResponse.ReviewSite].
 */
class ReviewsResponse_ReviewSiteJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewsResponse.ReviewSite>()
    {
  /**
   * Order matters here: selectName returns a key's position in this list, so 0, 1 and 2 in
   * fromJson mean rating, reviews and name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "reviews", "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "rating")

  /**
   * The JSON key is "reviews" but the property is numberOfReviews, and error messages give both
   * names.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfReviews")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): ReviewsResponse.ReviewSite {
    var rating: Double? = null
    var numberOfReviews: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins. An explicit JSON null throws right away and
      // does not count as absent.
      when (reader.selectName(options)) {
        0 -> {
          rating = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("rating", "rating", reader)
        }
        1 -> {
          numberOfReviews = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numberOfReviews", "reviews", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared throws here and names the missing property. For example,
    // {"rating":4.5,"name":"x"} fails on numberOfReviews.
    return ReviewsResponse.ReviewSite(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        numberOfReviews = numberOfReviews ?: throw Util.missingProperty("numberOfReviews", "reviews",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.ReviewSite?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    doubleAdapter.toJson(writer, value.rating)
    writer.name("reviews")
    intAdapter.toJson(writer, value.numberOfReviews)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReviewsResponse.ReviewSite").append(')') }
}
