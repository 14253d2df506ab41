/*
 * Converts a RemotePayment to and from a JSON object with eight known keys. fromJson reads the
 * object once, matching each key against the options table and storing its value in a local
 * variable, and builds the payment only after the object is closed. toJson writes the same keys
 * back in a fixed order. The field adapters are resolved once from the Moshi instance at
 * construction and are shared by both directions. amount, name, surchargesAmount and totalAmount
 * are required and non-null, while creditCardInfo, giftCardInfo, id and tipAmount may be absent or
 * null.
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

public class RemotePaymentJsonAdapter(moshi: Moshi) : JsonAdapter<RemotePayment>() {
  /**
   * The order of these names fixes the index that selectName returns in fromJson, so reordering
   * them means renumbering every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "creditCardInfo",
      "giftCardInfo", "id", "name", "surchargesAmount", "tipAmount", "totalAmount")

  /**
   * This one non-null BigDecimal adapter serves amount, surchargesAmount and totalAmount in both
   * directions, while tipAmount uses the nullable adapter below.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val nullableRemoteCreditCardInfoAdapter: JsonAdapter<RemoteCreditCardInfo?> =
      moshi.adapter(RemoteCreditCardInfo::class.java, emptySet(), "creditCardInfo")

  private val nullableRemoteGiftCardInfoAdapter: JsonAdapter<RemoteGiftCardInfo?> =
      moshi.adapter(RemoteGiftCardInfo::class.java, emptySet(), "giftCardInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "tipAmount")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RemotePayment {
    reader.beginObject()
    var amount: BigDecimal? = null
    var creditCardInfo: RemoteCreditCardInfo? = null
    var _creditCardInfo: RemoteCreditCardInfo? = null
    var giftCardInfo: RemoteGiftCardInfo? = null
    var _giftCardInfo: RemoteGiftCardInfo? = null
    var _id: String? = null
    var name: String? = null
    var surchargesAmount: BigDecimal? = null
    var tipAmount: BigDecimal? = null
    var _tipAmount: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once with unexpectedNull; for example "totalAmount": null
        // throws, but "tipAmount": null just leaves that field null.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> {
          creditCardInfo = nullableRemoteCreditCardInfoAdapter.fromJson(reader)
          _creditCardInfo = creditCardInfo
        }
        2 -> {
          giftCardInfo = nullableRemoteGiftCardInfoAdapter.fromJson(reader)
          _giftCardInfo = giftCardInfo
        }
        3 -> _id = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> surchargesAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surchargesAmount", "surchargesAmount", reader)
        6 -> {
          tipAmount = nullableBigDecimalAdapter.fromJson(reader)
          _tipAmount = tipAmount
        }
        7 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so an object holding only amount, name and
    // surchargesAmount is read in full and then fails with missingProperty for totalAmount; absent
    // nullable keys simply become null.
    return RemotePayment(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        creditCardInfo = _creditCardInfo,
        giftCardInfo = _giftCardInfo,
        id = _id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        surchargesAmount = surchargesAmount ?:
            throw Util.missingProperty("surchargesAmount", "surchargesAmount", reader),
        tipAmount = _tipAmount,
        totalAmount = totalAmount ?:
            throw Util.missingProperty("totalAmount", "totalAmount", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: RemotePayment?) {
    // A null payment throws NullPointerException with this message, so callers that may hold null
    // must use nullSafe() on this adapter.
    val value_ = Objects.requireNonNull<RemotePayment>(value_, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("creditCardInfo")
    // The key is written even when the field is null, and the null value is handed to the nullable
    // adapter rather than being skipped here.
    nullableRemoteCreditCardInfoAdapter.toJson(writer, value_.creditCardInfo)
    writer.name("giftCardInfo")
    nullableRemoteGiftCardInfoAdapter.toJson(writer, value_.giftCardInfo)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("surchargesAmount")
    bigDecimalAdapter.toJson(writer, value_.surchargesAmount)
    writer.name("tipAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.tipAmount)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemotePayment").append(')') }
}
