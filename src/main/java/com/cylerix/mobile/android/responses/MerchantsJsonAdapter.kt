/*
 * Converts Merchants to and from JSON by matching the four keys through options and reading each
 * value with a shared list or int adapter. It then builds the object through the reflective
 * default-argument constructor, so a missing data key falls back to its declared default. Writing
 * goes the other way and always emits all four keys.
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
public class MerchantsJsonAdapter(moshi: Moshi) : JsonAdapter<Merchants>() {
  /**
   * Positions in this list are what selectName returns, so the when cases 0 to 3 in fromJson must
   * stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "data_start",
      "total_length", "data_length")

  private val listOfMerchantResponseAdapter: JsonAdapter<List<MerchantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantResponse::class.java),
      emptySet(), "data")

  /**
   * One adapter is shared by dataStart, totalLength and dataLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dataStart")

  /**
   * Caches the constructor found by reflection; volatile so other threads see it once set, and a
   * race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Merchants>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Merchants").append(')') }

  override fun fromJson(reader: JsonReader): Merchants {
    var data: List<MerchantResponse>? = null
    var dataStart: Int? = null
    var totalLength: Int? = null
    var dataLength: Int? = null
    // Bit 0 stands for data. A set bit tells the default-argument constructor to use the declared
    // default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for data throws here even though the property has a default;
          // only an absent key gets emptyList().
          data = listOfMerchantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
              "data", reader)
          // Clears bit 0 so the constructor keeps the parsed list, for example mask0 goes from -1
          // to -2.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> dataStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataStart",
            "data_start", reader)
        2 -> totalLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalLength",
            "total_length", reader)
        3 -> dataLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataLength",
            "data_length", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Merchants>? = constructorRef
    // newInstance below receives the four values, the mask and a null marker; an absent int key
    // throws missingProperty, while a data left null is replaced by emptyList() because bit 0 is
    // still set.
    return if (localConstructor == null) {
      // Signature of the default-argument constructor: the four properties, an int bitmask, then
      // the marker type, six slots in all.
      val constructorParams = arrayOfNulls<Class<*>>(6)
      constructorParams[0] = List::class.java
      constructorParams[1] = Integer.TYPE
      constructorParams[2] = Integer.TYPE
      constructorParams[3] = Integer.TYPE
      constructorParams[4] = Integer.TYPE
      constructorParams[5] = Util.DEFAULT_CONSTRUCTOR_MARKER
      Merchants::class.java.getDeclaredConstructor(*constructorParams)
            .also { constructorRef = it }
    } else {
      localConstructor
    }.newInstance(data, dataStart ?: throw Util.missingProperty("dataStart", "data_start", reader),
        totalLength ?: throw Util.missingProperty("totalLength", "total_length", reader),
        dataLength ?: throw Util.missingProperty("dataLength", "data_length", reader),
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Merchants?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("data")
    listOfMerchantResponseAdapter.toJson(writer, value_.data)
    writer.name("data_start")
    intAdapter.toJson(writer, value_.dataStart)
    writer.name("total_length")
    intAdapter.toJson(writer, value_.totalLength)
    writer.name("data_length")
    intAdapter.toJson(writer, value_.dataLength)
    writer.endObject()
  }
}
