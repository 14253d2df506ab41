/*
 * Turns a JSON object into a ReviewsResponse and back, handing each of the three keys to a nested
 * adapter obtained once from the Moshi instance. Reading collects the values into locals and
 * records in a bit mask which defaulted keys were seen. It then builds the object through Kotlin's
 * defaults constructor, so absent lists get their empty-list defaults. Writing emits the three
 * keys in a fixed order.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewsResponse>() {
  /**
   * selectName returns the position of a key in this list, so 0, 1 and 2 pick the matching
   * branches in fromJson below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("overall", "sites",
      "reviews")

  val nullableOverallReviewStatsAdapter: JsonAdapter<ReviewsResponse.OverallReviewStats?> =
      moshi.adapter(ReviewsResponse.OverallReviewStats::class.java, emptySet(), "overall")

  val listOfReviewSiteAdapter: JsonAdapter<List<ReviewsResponse.ReviewSite>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReviewsResponse.ReviewSite::class.java),
      emptySet(), "sites")

  val listOfReviewAdapter: JsonAdapter<List<ReviewsResponse.Review>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReviewsResponse.Review::class.java),
      emptySet(), "reviews")

  /**
   * Holds the reflectively found constructor after the first read; Volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  var constructorRef: Constructor<ReviewsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReviewsResponse)"

  override fun fromJson(reader: JsonReader): ReviewsResponse {
    var overall: ReviewsResponse.OverallReviewStats? = null
    var sites: List<ReviewsResponse.ReviewSite>? = null
    var reviews: List<ReviewsResponse.Review>? = null
    // A set bit marks a parameter that was absent, so the defaults constructor fills it in
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Overall has no default, so its mask bit is never cleared, and an explicit null is kept
        // as null.
        0 -> {
          // overall
          overall = nullableOverallReviewStatsAdapter.fromJson(reader)
        }
        1 -> {
          // sites
          sites = listOfReviewSiteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sites", "sites", reader)
          // Clears bit 1, the sites position. With both lists present the mask ends at -7
          // (0xFFFFFFF9), so neither default is used. An explicit null throws rather than falling
          // back to the default.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // reviews
          reviews = listOfReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviews", "reviews", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("RemoveExplicitTypeArguments")
    val localConstructor: Constructor<ReviewsResponse> = this.constructorRef ?:
        ReviewsResponse::class.java.getDeclaredConstructor(ReviewsResponse.OverallReviewStats::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The last two arguments are the mask and the marker slot that the defaults constructor
    // requires, passed as null.
    return localConstructor.newInstance(
        overall,
        sites,
        reviews,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("overall")
    nullableOverallReviewStatsAdapter.toJson(writer, value.overall)
    writer.name("sites")
    listOfReviewSiteAdapter.toJson(writer, value.sites)
    writer.name("reviews")
    listOfReviewAdapter.toJson(writer, value.reviews)
    writer.endObject()
  }
}
