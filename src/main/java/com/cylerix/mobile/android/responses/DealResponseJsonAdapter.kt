/*
 * Converts DealResponse to and from JSON. fromJson reads each known key by its index and skips
 * unknown keys. It throws when _id, title, type or is_claimed is null or absent, and when valid is
 * present but null. validityDates has a default, so the object is built through the
 * default-argument constructor, which takes a bit mask of the parameters to default. That
 * constructor is found by reflection once and cached in constructorRef. toJson writes all six keys
 * in a fixed order.
 */
package com.cylerix.mobile.android.responses

import com.cylerix.consumer.domain.deal.DealType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class DealResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DealResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("_id", "image", "title", "type",
      "is_claimed", "valid")

  /**
   * One non-null String adapter serves both id and title. A JSON null for either is caught after
   * the read and reported with both the property name and the JSON name.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  val dealTypeAdapter: JsonAdapter<DealType> = moshi.adapter(DealType::class.java,
      emptySet(), "type")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isClaimed")

  /**
   * The list elements are declared nullable, so null entries inside the array are accepted even
   * though a null array is not.
   */
  val listOfNullableLocalDateTimeAdapter: JsonAdapter<List<LocalDateTime?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDateTime::class.java),
      emptySet(), "validityDates")

  /**
   * Volatile, so a constructor cached by one thread is visible to the others. If two threads race,
   * both look it up and each stores the same constructor.
   */
  @Volatile
  var constructorRef: Constructor<DealResponse>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DealResponse {
    var id: String? = null
    var image: String? = null
    var title: String? = null
    var type: DealType? = null
    var isClaimed: Boolean? = null
    var validityDates: List<LocalDateTime?>? = null
    // Each bit of mask0 marks a constructor parameter that should take its default value. -1 sets
    // every bit, but only parameters that have a default are affected, and here that is only
    // validityDates at bit 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          type = dealTypeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        4 -> {
          isClaimed = booleanAdapter.fromJson(reader)
          if (isClaimed == null) {
            throw Util.unexpectedNull("isClaimed", "is_claimed", reader)
          }
        }
        5 -> {
          validityDates = listOfNullableLocalDateTimeAdapter.fromJson(reader)
          if (validityDates == null) {
            throw Util.unexpectedNull("validityDates", "valid", reader)
          }
          // Clears bit 5 (value 32), the sixth parameter, so the constructor uses the list that
          // was read instead of emptyList(). For example, -1 and 0xffffffdf gives every bit set
          // except 32.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef
    // The lookup lists the six property types in declaration order, then the Int mask and the
    // marker type, to match the default-argument constructor. isClaimed is passed as primitive
    // boolean.
    val constructor: Constructor<DealResponse> = localConstructor ?:
        DealResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, DealType::class.java, Boolean::class.javaPrimitiveType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // A required value absent from the input raises missingProperty, while an explicit null was
    // already rejected with unexpectedNull. If valid was absent, validityDates is null here and
    // bit 5 is still set, so emptyList() is used. The final null fills the marker parameter.
    return constructor.newInstance(
        id ?: throw Util.missingProperty("id", "_id", reader),
        image,
        title ?: throw Util.missingProperty("title", "title", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        isClaimed ?: throw Util.missingProperty("isClaimed", "is_claimed", reader),
        validityDates,
        mask0,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DealResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    dealTypeAdapter.toJson(writer, value.type)
    writer.name("is_claimed")
    booleanAdapter.toJson(writer, value.isClaimed)
    writer.name("valid")
    listOfNullableLocalDateTimeAdapter.toJson(writer, value.validityDates)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DealResponse)"
}
