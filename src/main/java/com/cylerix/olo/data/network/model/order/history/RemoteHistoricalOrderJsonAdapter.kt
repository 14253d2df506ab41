/*
 * Converts RemoteHistoricalOrder to and from JSON through Moshi. The constructor asks the given
 * Moshi for one adapter per field type, and fromJson and toJson share those adapters. While
 * reading, each known key fills a local variable, and the order is built only after the whole
 * object has been consumed. Every field except loyaltyId, loyaltyPointsEarned and
 * thirdPartyDeliveryInfo is required, so an explicit null or a missing key for any other field
 * fails the read. The position of each name in options must stay in step with the numbered
 * branches of fromJson.
 */
package com.cylerix.olo.data.network.model.order.history

import com.cylerix.olo.data.network.model.order.RemoteDiscount
import com.cylerix.olo.data.network.model.order.RemotePayment
import com.cylerix.olo.data.network.model.order.RemoteSurcharge
import com.cylerix.olo.data.network.model.order.RemoteTax
import com.cylerix.olo.data.network.model.order.RemoteThirdPartyDeliveryInfo
import com.cylerix.olo.data.network.model.order.complete.RemoteCustomerInfo
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.ZonedDateTime

public class RemoteHistoricalOrderJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteHistoricalOrder>() {
  /**
   * selectName returns the position of the matched name in this list, and that position picks the
   * branch in fromJson. Adding, removing or reordering a name here means renumbering those
   * branches. Position 9 is "merchantID" with a capital D, which fills the merchantId property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "discounts",
      "displayTaxes", "displayTotalAmount", "gratuity", "items", "locationId", "loyaltyId",
      "merchantID", "name", "orderDateTime", "orderNumber", "orderTypeId", "orderTypeName", "orgId",
      "payments", "postDiscountSubtotal", "preDiscountSubtotal", "scheduledNotes", "surcharges",
      "tableNumber", "checkId", "balanceDueAmount", "loyaltyPointsEarned", "thirdPartyDeliveryInfo")

  /**
   * A single String adapter serves every string field: id, locationId, merchantID, name,
   * orderNumber, orderTypeId, orderTypeName, orgId, scheduledNotes, tableNumber and checkId. The
   * last argument only names the field that asked for the adapter.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val remoteCustomerInfoAdapter: JsonAdapter<RemoteCustomerInfo>
      = moshi.adapter(RemoteCustomerInfo::class.java, emptySet(), "customer")

  val listOfRemoteDiscountAdapter: JsonAdapter<List<RemoteDiscount>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDiscount::class.java), emptySet(),
      "discounts")

  val listOfRemoteTaxAdapter: JsonAdapter<List<RemoteTax>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteTax::class.java), emptySet(),
          "displayTaxes")

  /**
   * Shared by all five money fields: displayTotalAmount, gratuity, postDiscountSubtotal,
   * preDiscountSubtotal and balanceDueAmount. Moshi has no built-in BigDecimal adapter, so the
   * Moshi passed in must supply one, or the constructor throws.
   */
  val bigDecimalAdapter: JsonAdapter<BigDecimal>
      = moshi.adapter(BigDecimal::class.java, emptySet(), "displayTotalAmount")

  val listOfRemoteOrderItemAdapter: JsonAdapter<List<RemoteOrderItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteOrderItem::class.java), emptySet(),
          "items")

  /**
   * javaObjectType requests the boxed Integer adapter, which lets a JSON null come back as null.
   * It is shared by loyaltyId and loyaltyPointsEarned, the two optional integer fields.
   */
  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "loyaltyId")

  /**
   * Moshi has no built-in ZonedDateTime adapter either, so the given Moshi must have one
   * registered. That adapter decides which date text format orderDateTime accepts.
   */
  val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime>
      = moshi.adapter(ZonedDateTime::class.java, emptySet(), "orderDateTime")

  val listOfRemotePaymentAdapter: JsonAdapter<List<RemotePayment>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, RemotePayment::class.java),
      emptySet(), "payments")

  val listOfRemoteSurchargeAdapter: JsonAdapter<List<RemoteSurcharge>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteSurcharge::class.java),
      emptySet(), "surcharges")

  /**
   * Its result is stored without a null check, so a null or absent thirdPartyDeliveryInfo is
   * allowed.
   */
  val nullableRemoteThirdPartyDeliveryInfoAdapter:
      JsonAdapter<RemoteThirdPartyDeliveryInfo?> =
      moshi.adapter(RemoteThirdPartyDeliveryInfo::class.java, emptySet(), "thirdPartyDeliveryInfo")

  /**
   * Appears only in debugging output and in messages that list adapters; it has no effect on
   * parsing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(RemoteHistoricalOrder)"

  /**
   * Reads exactly one JSON object, in any key order. A repeated key keeps its last value, because
   * each branch simply overwrites its local variable.
   */
  override fun fromJson(reader: JsonReader): RemoteHistoricalOrder {
    // Every local starts as null. After the loop, a null in a required local means its key never
    // appeared, since an explicit JSON null for a required key already threw inside the loop.
    var id: String? = null
    var customer: RemoteCustomerInfo? = null
    var discounts: List<RemoteDiscount>? = null
    var displayTaxes: List<RemoteTax>? = null
    var displayTotalAmount: BigDecimal? = null
    var gratuity: BigDecimal? = null
    var items: List<RemoteOrderItem>? = null
    var locationId: String? = null
    var loyaltyId: Int? = null
    var merchantId: String? = null
    var name: String? = null
    var orderDateTime: ZonedDateTime? = null
    var orderNumber: String? = null
    var orderTypeId: String? = null
    var orderTypeName: String? = null
    var orgId: String? = null
    var payments: List<RemotePayment>? = null
    var postDiscountSubtotal: BigDecimal? = null
    var preDiscountSubtotal: BigDecimal? = null
    var scheduledNotes: String? = null
    var surcharges: List<RemoteSurcharge>? = null
    var tableNumber: String? = null
    var checkId: String? = null
    var balanceDueAmount: BigDecimal? = null
    var loyaltyPointsEarned: Int? = null
    var tpdInfo: RemoteThirdPartyDeliveryInfo? = null
    // Throws if the next token is not the start of an object, for example a JSON array or a bare
    // string.
    reader.beginObject()
    while (reader.hasNext()) {
      // The loop runs until the object has no more names. selectName compares each name against
      // options and returns -1 when none matches.
      when (reader.selectName(options)) {
      -1 -> {
        // Both the unknown name and its whole value, including any nested object or array, are
        // skipped, so extra keys from the server do not fail the parse.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // A required key that is present but null throws JsonDataException. The exception names
        // both the Kotlin property and the JSON key, and carries the reader path, for example
        // "$.id".
        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }

      1 -> {
        customer = remoteCustomerInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customer", "customer", reader)
      }

      2 -> {
        discounts = listOfRemoteDiscountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discounts", "discounts", reader)
      }

      3 -> {
        displayTaxes = listOfRemoteTaxAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayTaxes", "displayTaxes", reader)
      }

      4 -> {
        // The same bigDecimalAdapter reads five different amounts, and the branch index alone
        // decides which local variable gets the value.
        displayTotalAmount = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayTotalAmount", "displayTotalAmount", reader)
      }

      5 -> {
        gratuity = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gratuity", "gratuity", reader)
      }

      6 -> {
        items = listOfRemoteOrderItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
      }

      7 -> {
        locationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationId", "locationId", reader)
      }

      // An optional field: both an explicit null and an absent key leave loyaltyId null with no
      // error.
      8 -> loyaltyId = nullableIntAdapter.fromJson(reader)
      9 -> {
        merchantId = stringAdapter.fromJson(reader) ?: throw
            // The first argument is the property name and the second is the JSON key, so the error
            // message reports "merchantID" as it appears in the payload.
            Util.unexpectedNull("merchantId", "merchantID", reader)
      }

      10 -> {
        name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
      }

      11 -> {
        orderDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderDateTime", "orderDateTime", reader)
      }

      12 -> {
        orderNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderNumber", "orderNumber", reader)
      }

      13 -> {
        orderTypeId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderTypeId", "orderTypeId", reader)
      }

      14 -> {
        orderTypeName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderTypeName", "orderTypeName", reader)
      }

      15 -> {
        orgId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orgId", "orgId", reader)
      }

      16 -> {
        payments = listOfRemotePaymentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payments", "payments", reader)

      }

      17 -> {
        postDiscountSubtotal = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postDiscountSubtotal", "postDiscountSubtotal", reader)
      }

      18 -> {
        preDiscountSubtotal = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("preDiscountSubtotal", "preDiscountSubtotal", reader)
      }

      19 -> {
        scheduledNotes = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scheduledNotes", "scheduledNotes", reader)
      }

      20 -> {
        surcharges = listOfRemoteSurchargeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("surcharges", "surcharges", reader)
      }

      21 -> {
        tableNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tableNumber", "tableNumber", reader)
      }

      22 -> {
        checkId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checkId", "checkId", reader)
      }

      23 -> {
        balanceDueAmount = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("balanceDueAmount", "balanceDueAmount", reader)
      }

      24 -> {
        // Optional like loyaltyId. A null value is kept as-is rather than raising an error.
        loyaltyPointsEarned = nullableIntAdapter.fromJson(reader)
      }

      // Optional as well. Whatever the nested adapter returns, null included, is stored directly.
      25 -> { tpdInfo = nullableRemoteThirdPartyDeliveryInfoAdapter.fromJson(reader)
      }

      else -> {}
      }
    }
    // Consumes the closing brace, so the reader is left positioned after this object and its
    // caller can continue.
    reader.endObject()
    // Each required local is checked in the order the arguments are written, so only the first
    // missing key is reported. For example, a payload missing both gratuity and orgId fails on
    // gratuity. The optional fields are passed through without any check.
    return RemoteHistoricalOrder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        discounts = discounts ?: throw Util.missingProperty("discounts", "discounts", reader),
        displayTaxes = displayTaxes ?: throw Util.missingProperty("displayTaxes", "displayTaxes", reader),
        displayTotalAmount = displayTotalAmount ?: throw Util.missingProperty("displayTotalAmount", "displayTotalAmount", reader),
        gratuity = gratuity ?: throw Util.missingProperty("gratuity", "gratuity", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        loyaltyId = loyaltyId,
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantID", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        orderDateTime = orderDateTime ?: throw Util.missingProperty("orderDateTime", "orderDateTime", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
        orderTypeId = orderTypeId ?: throw Util.missingProperty("orderTypeId", "orderTypeId", reader),
        orderTypeName = orderTypeName ?: throw Util.missingProperty("orderTypeName", "orderTypeName", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
        postDiscountSubtotal = postDiscountSubtotal ?: throw Util.missingProperty("postDiscountSubtotal", "postDiscountSubtotal", reader),
        preDiscountSubtotal = preDiscountSubtotal ?: throw Util.missingProperty("preDiscountSubtotal", "preDiscountSubtotal", reader),
        scheduledNotes = scheduledNotes ?: throw Util.missingProperty("scheduledNotes", "scheduledNotes", reader),
        surcharges = surcharges ?: throw Util.missingProperty("surcharges", "surcharges", reader),
        tableNumber = tableNumber ?: throw Util.missingProperty("tableNumber", "tableNumber", reader),
        checkId = checkId ?: throw Util.missingProperty("checkId", "checkId", reader),
        balanceDueAmount = balanceDueAmount ?: throw Util.missingProperty("balanceDueAmount", "balanceDueAmount", reader),
        loyaltyPointsEarned = loyaltyPointsEarned,
        thirdPartyDeliveryInfo = tpdInfo)
  }

  override fun toJson(writer: JsonWriter, value: RemoteHistoricalOrder?) {
    // Null is rejected here because this adapter only handles a present order. Callers that need
    // to write null should wrap it with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order that matches the options list. The reader accepts any key
    // order, so the output reads back the same way.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("customer")
    remoteCustomerInfoAdapter.toJson(writer, value.customer)
    writer.name("discounts")
    listOfRemoteDiscountAdapter.toJson(writer, value.discounts)
    writer.name("displayTaxes")
    listOfRemoteTaxAdapter.toJson(writer, value.displayTaxes)
    writer.name("displayTotalAmount")
    bigDecimalAdapter.toJson(writer, value.displayTotalAmount)
    writer.name("gratuity")
    bigDecimalAdapter.toJson(writer, value.gratuity)
    writer.name("items")
    listOfRemoteOrderItemAdapter.toJson(writer, value.items)
    writer.name("locationId")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("loyaltyId")
    // A null loyaltyId is handed to the Int adapter unchanged. Whether the key is then written as
    // null or left out depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.loyaltyId)
    // Written as "merchantID" to mirror the read side; writing "merchantId" instead would make the
    // read fail with a missing property.
    writer.name("merchantID")
    stringAdapter.toJson(writer, value.merchantId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("orderDateTime")
    zonedDateTimeAdapter.toJson(writer, value.orderDateTime)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value.orderNumber)
    writer.name("orderTypeId")
    stringAdapter.toJson(writer, value.orderTypeId)
    writer.name("orderTypeName")
    stringAdapter.toJson(writer, value.orderTypeName)
    writer.name("orgId")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("payments")
    listOfRemotePaymentAdapter.toJson(writer, value.payments)
    writer.name("postDiscountSubtotal")
    bigDecimalAdapter.toJson(writer, value.postDiscountSubtotal)
    writer.name("preDiscountSubtotal")
    bigDecimalAdapter.toJson(writer, value.preDiscountSubtotal)
    writer.name("scheduledNotes")
    stringAdapter.toJson(writer, value.scheduledNotes)
    writer.name("surcharges")
    listOfRemoteSurchargeAdapter.toJson(writer, value.surcharges)
    writer.name("tableNumber")
    stringAdapter.toJson(writer, value.tableNumber)
    writer.name("checkId")
    stringAdapter.toJson(writer, value.checkId)
    writer.name("balanceDueAmount")
    bigDecimalAdapter.toJson(writer, value.balanceDueAmount)
    writer.name("loyaltyPointsEarned")
    nullableIntAdapter.toJson(writer, value.loyaltyPointsEarned)
    writer.name("thirdPartyDeliveryInfo")
    // Nullable like loyaltyId, so the writer's null handling also decides this key's output when
    // no delivery info is present.
    nullableRemoteThirdPartyDeliveryInfoAdapter.toJson(writer, value.thirdPartyDeliveryInfo)
    // Closes the object that beginObject opened. Leaving it out would leave the JSON document
    // incomplete.
    writer.endObject()
  }
}
