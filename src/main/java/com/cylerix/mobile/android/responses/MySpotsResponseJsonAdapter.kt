/*
 * Reads and writes MySpotsResponse, whose pagination property uses the JSON key paginate. fromJson
 * parses both values through their own adapters, then calls the reflective default-argument
 * constructor so that an absent merchants key yields an empty list. A missing paginate key throws,
 * and toJson always writes both keys.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSamConstructor", "PublicApiImplicitType", "PropertyName")
public class MySpotsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MySpotsResponse>() {
  /**
   * Index 0 is merchants and 1 is paginate, matching the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchants", "paginate")

  private val listOfMerchantResponseAdapter: JsonAdapter<List<MerchantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantResponse::class.java),
      emptySet(), "merchants")

  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  @Volatile
  private var constructorRef: Constructor<MySpotsResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MySpotsResponse").append(')') }

  override fun fromJson(reader: JsonReader): MySpotsResponse {
    var merchants: List<MerchantResponse>? = null
    var pagination: Pagination? = null
    // Bit 0 stands for merchants; it stays set, selecting the default, unless that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for merchants throws instead of falling back to the default.
          merchants = listOfMerchantResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("merchants", "merchants", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
            "paginate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<MySpotsResponse>? = constructorRef
    // A merchants value left null is replaced by listOf() in the constructor because bit 0 is
    // still set; pagination must have been read or missingProperty throws.
    return if (localConstructor == null) {
      // Four slots: the two properties, the int mask, and the marker type that the
      // default-argument constructor takes last.
      val constructorParams = arrayOfNulls<Class<*>>(4)
      constructorParams[0] = List::class.java
      constructorParams[1] = Pagination::class.java
      constructorParams[2] = Integer.TYPE
      constructorParams[3] = Util.DEFAULT_CONSTRUCTOR_MARKER
      MySpotsResponse::class.java.getDeclaredConstructor(*constructorParams)
            .also { constructorRef = it }
    } else {
      localConstructor
    }.newInstance(merchants, pagination ?: throw Util.missingProperty("pagination", "paginate",
        reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MySpotsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchants")
    listOfMerchantResponseAdapter.toJson(writer, value_.merchants)
    writer.name("paginate")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
