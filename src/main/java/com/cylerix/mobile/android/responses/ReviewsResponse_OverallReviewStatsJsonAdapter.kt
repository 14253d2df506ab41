/*
 * Reads and writes the overall stats object, mapping the JSON keys count and rawRating to
 * numberOfReviews and rating. Both keys are required. fromJson fills nullable locals while
 * scanning the object and builds the result only after endObject has passed.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewsResponse_OverallReviewStatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse.OverallReviewStats>() {
  val options: JsonReader.Options = JsonReader.Options.of("count", "rawRating")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfReviews")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "rating")

  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("ReviewsResponse.OverallReviewStats").append(')') }

  override fun fromJson(reader: JsonReader): ReviewsResponse.OverallReviewStats {
    var numberOfReviews: Int? = null
    var rating: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // numberOfReviews
          numberOfReviews = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfReviews", "count", reader)
        }
        1 -> {
          // rating
          rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rawRating", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order, and a repeated key keeps its last value; unknown keys were
    // skipped without error.
    return ReviewsResponse.OverallReviewStats(
        numberOfReviews = numberOfReviews ?: throw Util.missingProperty("numberOfReviews", "count", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rawRating", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.OverallReviewStats?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the JSON names, not the property names, so the output reads back through fromJson
    // unchanged.
    writer.name("count")
    intAdapter.toJson(writer, value.numberOfReviews)
    writer.name("rawRating")
    doubleAdapter.toJson(writer, value.rating)
    writer.endObject()
  }
}
