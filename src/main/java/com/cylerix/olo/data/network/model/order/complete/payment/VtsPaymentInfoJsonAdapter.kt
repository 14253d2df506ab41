/*
 * Converts VtsPaymentInfo to and from a JSON object with eleven keys. fromJson reads the object
 * once, matching each key to an index in the options table. It stores each value in a local
 * nullable variable and builds the result only after endObject, so the required-field check sees
 * the whole input. toJson writes all eleven keys in a fixed order and hands nulls to the nullable
 * adapters.
 */
package com.cylerix.olo.data.network.model.order.complete.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VtsPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VtsPaymentInfo>() {

override fun toString(): String = buildString(42) {
  append("GeneratedJsonAdapter(").append("VtsPaymentInfo").append(')')
}

/**
 * The when branches in fromJson depend on this index order: paymentToken is 0 and paymentChannel
 * is 10. Inserting or reordering a name here shifts every later branch.
 */
private val options: JsonReader.Options = JsonReader.Options.of("paymentToken",
      "saveToPaymentMethod", "paymentMethodId", "firstName", "lastName", "address1", "address2",
      "city", "state", "postalCode", "paymentChannel")

private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentToken")

/**
 * saveCard is the only non-nullable property, so it alone gets a non-null Boolean adapter. In JSON
 * its key is saveToPaymentMethod, not saveCard.
 */
private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "saveCard")

/**
 * javaObjectType requests the boxed Integer type, so a JSON null can come back as null instead of
 * failing as a primitive int.
 */
private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "paymentMethodId")

override fun fromJson(reader: JsonReader): VtsPaymentInfo {
  var paymentToken: String? = null
  var saveCard: Boolean? = null
  var paymentMethodId: Int? = null
  var firstName: String? = null
  var lastName: String? = null
  var address1: String? = null
  var address2: String? = null
  var city: String? = null
  var state: String? = null
  var postalCode: String? = null
  var paymentChannel: String? = null
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> paymentToken = nullableStringAdapter.fromJson(reader)
      // A literal null for saveToPaymentMethod is rejected at once, and the error names both the
      // property and the JSON key.
      1 -> saveCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveCard",
            "saveToPaymentMethod", reader)
      2 -> paymentMethodId = nullableIntAdapter.fromJson(reader)
      3 -> firstName = nullableStringAdapter.fromJson(reader)
      4 -> lastName = nullableStringAdapter.fromJson(reader)
      5 -> address1 = nullableStringAdapter.fromJson(reader)
      6 -> address2 = nullableStringAdapter.fromJson(reader)
      7 -> city = nullableStringAdapter.fromJson(reader)
      8 -> state = nullableStringAdapter.fromJson(reader)
      9 -> postalCode = nullableStringAdapter.fromJson(reader)
      10 -> paymentChannel = nullableStringAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  // saveCard is the only field checked after the loop. If its key never appeared, missingProperty
  // fails the parse, while any other absent key leaves its property null. For example,
  // {"paymentToken":"t"} fails, but {"saveToPaymentMethod":false} gives an object with ten null
  // properties.
  return VtsPaymentInfo(
      paymentToken = paymentToken,
      saveCard = saveCard ?: throw Util.missingProperty("saveCard", "saveToPaymentMethod", reader),
      paymentMethodId = paymentMethodId,
      firstName = firstName,
      lastName = lastName,
      address1 = address1,
      address2 = address2,
      city = city,
      state = state,
      postalCode = postalCode,
      paymentChannel = paymentChannel
  )
}

override fun toJson(writer: JsonWriter, value: VtsPaymentInfo?) {
  if (value == null) {
    throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("paymentToken")
  nullableStringAdapter.toJson(writer, value.paymentToken)
  writer.name("saveToPaymentMethod")
  booleanAdapter.toJson(writer, value.saveCard)
  writer.name("paymentMethodId")
  nullableIntAdapter.toJson(writer, value.paymentMethodId)
  writer.name("firstName")
  nullableStringAdapter.toJson(writer, value.firstName)
  writer.name("lastName")
  nullableStringAdapter.toJson(writer, value.lastName)
  writer.name("address1")
  nullableStringAdapter.toJson(writer, value.address1)
  writer.name("address2")
  nullableStringAdapter.toJson(writer, value.address2)
  writer.name("city")
  nullableStringAdapter.toJson(writer, value.city)
  writer.name("state")
  nullableStringAdapter.toJson(writer, value.state)
  writer.name("postalCode")
  nullableStringAdapter.toJson(writer, value.postalCode)
  writer.name("paymentChannel")
  nullableStringAdapter.toJson(writer, value.paymentChannel)
  writer.endObject()
}
}
