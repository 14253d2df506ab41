/*
 * Reads and writes one review object with eight keys, of which only rating_text may be absent or
 * null; every other key must be present with a non-null value. fromJson scans the keys in any
 * order into nullable locals, then checks each required one when building the Review. toJson
 * writes all eight keys in the order of the options list.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewsResponse_ReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse.Review>() {
  /**
   * The position of each name here is the branch number selectName yields in fromJson, so
   * reordering this list means renumbering those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "author", "date", "link",
      "rating", "rating_text", "review", "site")

  /**
   * Shared by all six required text fields, although it is requested under the name id.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  /**
   * A separate nullable adapter, so a JSON null for rating_text is kept as null instead of
   * throwing.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ratingText")

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("ReviewsResponse.Review").append(')') }

  override fun fromJson(reader: JsonReader): ReviewsResponse.Review {
    var id: String? = null
    var author: String? = null
    var date: String? = null
    var link: String? = null
    var rating: Int? = null
    var ratingText: String? = null
    var review: String? = null
    var site: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // author
          author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
              reader)
        }
        2 -> {
          // date
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        3 -> {
          // link
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        // Rating is read as an Int, so a fractional value such as 4.5 fails here instead of being
        // rounded.
        4 -> {
          // rating
          rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        // No null check here: a missing rating_text and an explicit null both leave ratingText
        // null.
        5 -> {
          // ratingText
          ratingText = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          // review
          review = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("review", "review",
              reader)
        }
        7 -> {
          // site
          site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site", "site", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order listed, so when several keys are absent the error
    // names the earliest of them.
    return ReviewsResponse.Review(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        ratingText = ratingText,
        review = review ?: throw Util.missingProperty("review", "review", reader),
        site = site ?: throw Util.missingProperty("site", "site", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse.Review?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)
    // The snake_case key is restored on output, so a written review parses back through fromJson.
    writer.name("rating_text")
    nullableStringAdapter.toJson(writer, value.ratingText)
    writer.name("review")
    stringAdapter.toJson(writer, value.review)
    writer.name("site")
    stringAdapter.toJson(writer, value.site)
    writer.endObject()
  }
}
