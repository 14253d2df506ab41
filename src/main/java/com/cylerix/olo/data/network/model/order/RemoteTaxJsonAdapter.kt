/*
 * Converts RemoteTax to and from a two-key JSON object and maps the JSON key taxName onto the
 * property name. fromJson collects both keys in any order, skips unknown keys, and checks that
 * both are present only after endObject. toJson writes taxName and then displayAmount.
 */
package com.cylerix.olo.data.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal
import java.util.Objects

public class RemoteTaxJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTax>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taxName", "displayAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "displayAmount")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RemoteTax {
    reader.beginObject()
    var name: String? = null
    var displayAmount: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors cite both the property name and the JSON key taxName, so the message points at
        // the key as it appears in the payload.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "taxName",
            reader)
        1 -> displayAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayAmount", "displayAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteTax(
        name = name ?: throw Util.missingProperty("name", "taxName", reader),
        displayAmount = displayAmount ?:
            throw Util.missingProperty("displayAmount", "displayAmount", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: RemoteTax?) {
    val value_ = Objects.requireNonNull<RemoteTax>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // This key must stay taxName to match the options table; otherwise output written here would
    // not read back.
    writer.name("taxName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayAmount")
    bigDecimalAdapter.toJson(writer, value_.displayAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RemoteTax").append(')') }
}
