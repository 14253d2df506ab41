/*
 * Reads and writes RemoteHistoricalOrderInfo by handing each of its four keys to an adapter taken
 * from the Moshi instance once, at construction. fromJson collects values into local variables in
 * one pass and checks the three required ones only after the object closes. toJson writes all four
 * keys in a fixed order.
 */
package com.cylerix.olo.data.network.model.order.history

import com.cylerix.olo.data.network.model.customer.RemoteOrderCustomer
import com.cylerix.olo.data.network.model.merchant.RemoteMerchant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteHistoricalOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteHistoricalOrderInfo>()
    {
override fun toString(): String = buildString(50) {
  append("GeneratedJsonAdapter(").append("RemoteHistoricalOrderInfo").append(')')
}

/**
 * Positions 0 to 3 must match the branches of the when in fromJson.
 */
private val options: JsonReader.Options = JsonReader.Options.of("customer", "location", "order",
      "payment")

private val remoteOrderCustomerAdapter: JsonAdapter<RemoteOrderCustomer> =
      moshi.adapter(RemoteOrderCustomer::class.java, emptySet(), "customer")

private val remoteMerchantAdapter: JsonAdapter<RemoteMerchant> =
      moshi.adapter(RemoteMerchant::class.java, emptySet(), "location")

private val remoteHistoricalOrderAdapter: JsonAdapter<RemoteHistoricalOrder> =
      moshi.adapter(RemoteHistoricalOrder::class.java, emptySet(), "order")

/**
 * Asking for Any gives Moshi's object adapter, which reads maps, lists, strings, doubles, booleans
 * or null, and writes them back according to their runtime type.
 */
private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "payment")

override fun fromJson(reader: JsonReader): RemoteHistoricalOrderInfo {
  var customer: RemoteOrderCustomer? = null
  var location: RemoteMerchant? = null
  var order: RemoteHistoricalOrder? = null
  var payment: Any? = null
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      // customer, location and order each reject an explicit null at once, while payment accepts
      // one.
      0 -> customer = remoteOrderCustomerAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("customer", "customer", reader)
      1 -> location = remoteMerchantAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("location", "location", reader)
      2 -> order = remoteHistoricalOrderAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("order", "order", reader)
      3 -> payment = nullableAnyAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  // A required key that never appeared fails here. For example, an object with only customer and
  // order throws missingProperty for location. An absent payment stays null.
  return RemoteHistoricalOrderInfo(
      customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
      location = location ?: throw Util.missingProperty("location", "location", reader),
      order = order ?: throw Util.missingProperty("order", "order", reader),
      payment = payment
  )
}

override fun toJson(writer: JsonWriter, value: RemoteHistoricalOrderInfo?) {
  if (value == null) {
    throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("customer")
  remoteOrderCustomerAdapter.toJson(writer, value.customer)
  writer.name("location")
  remoteMerchantAdapter.toJson(writer, value.location)
  writer.name("order")
  remoteHistoricalOrderAdapter.toJson(writer, value.order)
  writer.name("payment")
  // payment goes through the Any adapter, which picks a delegate adapter from the value's runtime
  // class when writing.
  nullableAnyAdapter.toJson(writer, value.payment)
  writer.endObject()
}
}
