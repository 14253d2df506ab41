/*
 * Reads and writes GetPaymentDetailsResponse, whose only key payment_info holds an array. The
 * array elements are converted by the adapter Moshi supplies for RemoteCustomerPaymentInfo.
 * fromJson skips unknown keys and throws when payment_info is null or missing. toJson writes the
 * list under that single key.
 */
package com.cylerix.olo.data.network.model.customer.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetPaymentDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPaymentDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_info")

  /**
   * The parameterized List<RemoteCustomerPaymentInfo> type makes Moshi build a collection adapter
   * that delegates each element to the element adapter.
   */
  private val listOfRemoteCustomerPaymentInfoAdapter: JsonAdapter<List<RemoteCustomerPaymentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteCustomerPaymentInfo::class.java), emptySet(), "paymentInfo")

  public override fun fromJson(reader: JsonReader): GetPaymentDetailsResponse {
    var paymentInfo: List<RemoteCustomerPaymentInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and is accepted; only a JSON null is rejected here.
        0 -> paymentInfo = listOfRemoteCustomerPaymentInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentInfo", "payment_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If payment_info never appeared, paymentInfo is still null at this point and missingProperty
    // is thrown after the object is closed.
    return GetPaymentDetailsResponse(
        paymentInfo = paymentInfo ?: throw Util.missingProperty("paymentInfo", "payment_info",
            reader)
    )
  }

  /**
   * A null response throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: GetPaymentDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_info")
    listOfRemoteCustomerPaymentInfoAdapter.toJson(writer, value.paymentInfo)
    writer.endObject()
  }

  /**
   * The 44 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetPaymentDetailsResponse").append(')') }
}
