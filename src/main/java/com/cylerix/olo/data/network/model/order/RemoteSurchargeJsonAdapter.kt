/*
 * Reads and writes a RemoteSurcharge as a JSON object whose four keys are all required and
 * non-null. fromJson matches the keys against the options table in any order, skips unknown keys
 * and builds the surcharge once the object closes. toJson writes the keys back in declaration
 * order. A single string adapter serves both id and surchargeName.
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

public class RemoteSurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSurcharge>() {
  /**
   * The indices 0 to 3 returned by selectName follow this order, and the branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "surchargeName",
      "displayAmount", "taxable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "displayAmount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "taxable")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RemoteSurcharge {
    var id: String? = null
    var surchargeName: String? = null
    var displayAmount: BigDecimal? = null
    // A nullable Boolean separates "absent" from false. A payload without "taxable" fails with
    // missingProperty instead of defaulting to false, and "taxable": null fails with
    // unexpectedNull.
    var taxable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> surchargeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "surchargeName", "surchargeName", reader)
        2 -> displayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayAmount", "displayAmount", reader)
        3 -> taxable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxable",
            "taxable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, which keeps the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteSurcharge(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        surchargeName = surchargeName ?: throw Util.missingProperty("surchargeName",
            "surchargeName", reader),
        displayAmount = displayAmount ?: throw Util.missingProperty("displayAmount",
            "displayAmount", reader),
        taxable = taxable ?: throw Util.missingProperty("taxable", "taxable", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: RemoteSurcharge?) {
    // A null surcharge throws NullPointerException, so the adapter must be wrapped with nullSafe()
    // wherever null has to be written.
    val value_ = Objects.requireNonNull<RemoteSurcharge>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("surchargeName")
    stringAdapter.toJson(writer, value_.surchargeName)
    writer.name("displayAmount")
    bigDecimalAdapter.toJson(writer, value_.displayAmount)
    writer.name("taxable")
    booleanAdapter.toJson(writer, value_.taxable)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RemoteSurcharge").append(')') }
}
