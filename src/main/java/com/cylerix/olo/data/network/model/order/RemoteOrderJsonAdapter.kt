/*
 * Converts between JSON objects and RemoteOrder with Moshi, using one delegate adapter per field
 * type obtained from the Moshi instance at construction. fromJson matches each incoming name
 * against the fixed options list, decodes the value with the matching delegate into a local, and
 * builds the RemoteOrder only after the object is closed. Eighteen properties are required and
 * five (loyaltyId, payments, requestDetails, loyaltyPointsEarned, thirdPartyDeliveryInfo) may be
 * absent or null. toJson writes all 23 names in the same order the options list declares, using
 * the same delegates, so a written order reads back with the same keys.
 */
package com.cylerix.olo.data.network.model.order

import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Holds the options table and delegate adapters as fields so they are resolved from Moshi once per
 * adapter instance rather than on every read or write.
 */
class RemoteOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteOrder>() {

    /**
     * The position of each name here is the index selectName returns, so "id" is 0 and
     * "thirdPartyDeliveryInfo" is 22; inserting or reordering a name means renumbering every
     * branch in fromJson. The JSON key is "merchantID" with a capital D, while the Kotlin property
     * is merchantId.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "merchantID",
        "orderNumber",
        "items",
        "orgId",
        "locationId",
        "name",
        "orderTypeId",
        "orderTypeName",
        "gratuity",
        "preDiscountSubtotal",
        "postDiscountSubtotal",
        "displayTaxes",
        "discounts",
        "surcharges",
        "displayTotalAmount",
        "loyaltyId",
        "orderDateTime",
        "scheduledNotes",
        "payments",
        "requestDetails",
        "loyaltyPointsEarned",
        "thirdPartyDeliveryInfo",
    )

    /**
     * One String delegate serves every string field, not only id; the field name passed to
     * moshi.adapter labels lookup errors and does not limit where the delegate is used.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id",
    )

    /**
     * Types.newParameterizedType keeps the element type RemoteOrderItem at runtime, so Moshi
     * resolves an adapter for the items themselves rather than for a raw List.
     */
    val listOfRemoteOrderItemAdapter: JsonAdapter<List<RemoteOrderItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteOrderItem::class.java),
        emptySet(),
        "items",
    )

    /**
     * Shared by gratuity, both subtotals and displayTotalAmount.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(), "gratuity",
    )

    val listOfRemoteTaxAdapter: JsonAdapter<List<RemoteTax>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteTax::class.java),
        emptySet(),
        "displayTaxes",
    )

    val listOfRemoteDiscountAdapter: JsonAdapter<List<RemoteDiscount>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteDiscount::class.java),
        emptySet(),
        "discounts",
    )

    val listOfRemoteSurchargeAdapter: JsonAdapter<List<RemoteSurcharge>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteSurcharge::class.java),
        emptySet(),
        "surcharges",
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can yield null; both
     * loyaltyId and loyaltyPointsEarned use it.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "loyaltyId",
    )

    /**
     * ZonedDateTime is not among Moshi's standard types, so the Moshi passed in must already be
     * able to supply an adapter for it, or constructing this class fails.
     */
    val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java, emptySet(), "orderDateTime",
    )

    /**
     * Same parameterized-list approach as items, but typed nullable because payments is optional
     * on RemoteOrder.
     */
    val nullableListOfRemoteOrderPaymentAdapter: JsonAdapter<List<RemoteOrderPayment>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RemoteOrderPayment::class.java),
        emptySet(),
        "payments",
    )

    /**
     * With Any as the value type, Moshi decodes requestDetails values generically into maps,
     * lists, strings, booleans, null, and numbers as Double, so a 5 in JSON comes back as 5.0.
     */
    val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "requestDetails",
    )

    val nullableRemoteThirdPartyDeliveryInfoAdapter: JsonAdapter<RemoteThirdPartyDeliveryInfo?> = moshi.adapter(
        RemoteThirdPartyDeliveryInfo::class.java,
        emptySet(),
        "thirdPartyDeliveryInfo",
    )

    /**
     * The label appears only when the adapter itself is printed, for example in logs or debugger
     * views.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemoteOrder)"

    /**
     * Reads one JSON object into a RemoteOrder, or throws when a required field is null or absent.
     * Because each local is reassigned, a duplicated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): RemoteOrder? {
        // Throws if the next token is not the start of an object, so arrays or bare values are
        // rejected before any field is read.
        reader.beginObject()
        // Every local starts as null, which is how the final construction step tells an absent
        // field from one that was read.
        var id: String? = null
        var merchantId: String? = null
        var orderNumber: String? = null
        var items: List<RemoteOrderItem>? = null
        var orgId: String? = null
        var locationId: String? = null
        var name: String? = null
        var orderTypeId: String? = null
        var orderTypeName: String? = null
        var gratuity: BigDecimal? = null
        var preDiscountSubtotal: BigDecimal? = null
        var postDiscountSubtotal: BigDecimal? = null
        var displayTaxes: List<RemoteTax>? = null
        var discounts: List<RemoteDiscount>? = null
        var surcharges: List<RemoteSurcharge>? = null
        var displayTotalAmount: BigDecimal? = null
        var loyaltyId: Int? = null
        var orderDateTime: ZonedDateTime? = null
        var scheduledNotes: String? = null
        var payments: List<RemoteOrderPayment>? = null
        var requestDetails: Map<String, Any?>? = null
        var loyaltyPointsEarned: Int? = null
        var thirdPartyDeliveryInfo: RemoteThirdPartyDeliveryInfo? = null
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options when it matches, or
            // returns -1 without consuming it when it does not.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once through
                    // Util.unexpectedNull, which is given both the Kotlin property name and the
                    // JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                1 -> {
                    // The value is read from the "merchantID" key but reported under merchantId,
                    // so error messages name both spellings.
                    merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantId",
                        "merchantID",
                        reader,
                    )
                }

                2 -> {
                    orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderNumber",
                        "orderNumber",
                        reader,
                    )
                }

                // An empty array [] is accepted and yields an empty list; only null or absence is
                // rejected.
                3 -> {
                    items = listOfRemoteOrderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader,
                    )
                }

                4 -> {
                    orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orgId",
                        "orgId",
                        reader,
                    )
                }

                5 -> {
                    locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locationId",
                        "locationId",
                        reader,
                    )
                }

                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }

                7 -> {
                    orderTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderTypeId",
                        "orderTypeId",
                        reader,
                    )
                }

                8 -> {
                    orderTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderTypeName",
                        "orderTypeName",
                        reader,
                    )
                }

                9 -> {
                    // The amount is decoded into a BigDecimal by the shared delegate, and a null
                    // amount is rejected like any other required field.
                    gratuity = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gratuity",
                        "gratuity",
                        reader,
                    )
                }

                10 -> {
                    preDiscountSubtotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "preDiscountSubtotal",
                        "preDiscountSubtotal",
                        reader,
                    )
                }

                11 -> {
                    postDiscountSubtotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postDiscountSubtotal",
                        "postDiscountSubtotal",
                        reader,
                    )
                }

                12 -> {
                    displayTaxes = listOfRemoteTaxAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayTaxes",
                        "displayTaxes",
                        reader,
                    )
                }

                13 -> {
                    discounts = listOfRemoteDiscountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discounts",
                        "discounts",
                        reader,
                    )
                }

                14 -> {
                    surcharges = listOfRemoteSurchargeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "surcharges",
                        "surcharges",
                        reader,
                    )
                }

                15 -> {
                    displayTotalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayTotalAmount",
                        "displayTotalAmount",
                        reader,
                    )
                }

                // No null check here: an explicit null and an absent key both leave loyaltyId
                // null.
                16 -> loyaltyId = nullableIntAdapter.fromJson(reader)
                // orderDateTime is required; its text is parsed by whichever ZonedDateTime adapter
                // the Moshi instance supplies.
                17 -> orderDateTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderDateTime",
                    "orderDateTime",
                    reader,
                )

                18 -> {
                    // scheduledNotes is treated as required and non-null: {"scheduledNotes": null}
                    // throws here, and omitting the key throws in the construction step.
                    scheduledNotes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scheduledNotes",
                        "scheduledNotes",
                        reader,
                    )
                }

                // Optional: null or absence leaves payments null, which is distinct from an empty
                // list.
                19 -> payments = nullableListOfRemoteOrderPaymentAdapter.fromJson(reader)
                // The decoded map is passed through unchanged, with no check on its keys or value
                // types.
                20 -> requestDetails = nullableMapOfStringAnyAdapter.fromJson(reader)
                21 -> loyaltyPointsEarned = nullableIntAdapter.fromJson(reader)
                // Shares the boxed Integer delegate with loyaltyId, so the same null handling
                // applies.
                22 -> thirdPartyDeliveryInfo = nullableRemoteThirdPartyDeliveryInfoAdapter.fromJson(reader)
                -1 -> {
                    // Because selectName did not consume an unknown name, skipName must come
                    // before skipValue; skipping only the value would leave the reader positioned
                    // on the name and misread the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before required fields are checked, so a missing field is detected
        // only after every key has been scanned.
        reader.endObject()
        // Each required local still null here was never present in the JSON and raises the
        // exception from Util.missingProperty. For example, an object with all keys except "items"
        // finishes the loop, then fails at items with both names reported.
        return RemoteOrder(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            merchantId = merchantId ?: throw Util.missingProperty(
                "merchantId",
                "merchantID",
                reader,
            ),
            orderNumber = orderNumber ?: throw Util.missingProperty(
                "orderNumber",
                "orderNumber",
                reader,
            ),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            orgId = orgId ?: throw Util.missingProperty(
                "orgId", "orgId",
                reader,
            ),
            locationId = locationId ?: throw Util.missingProperty(
                "locationId",
                "locationId",
                reader,
            ),
            name = name ?: throw Util.missingProperty(
                "name", "name",
                reader,
            ),
            orderTypeId = orderTypeId ?: throw Util.missingProperty(
                "orderTypeId",
                "orderTypeId",
                reader,
            ),
            orderTypeName = orderTypeName ?: throw Util.missingProperty(
                "orderTypeName",
                "orderTypeName",
                reader,
            ),
            gratuity = gratuity ?: throw Util.missingProperty(
                "gratuity",
                "gratuity",
                reader,
            ),
            preDiscountSubtotal = preDiscountSubtotal ?: throw Util.missingProperty(
                "preDiscountSubtotal",
                "preDiscountSubtotal",
                reader,
            ),
            postDiscountSubtotal = postDiscountSubtotal ?: throw Util.missingProperty(
                "postDiscountSubtotal",
                "postDiscountSubtotal",
                reader,
            ),
            displayTaxes = displayTaxes ?: throw Util.missingProperty(
                "displayTaxes",
                "displayTaxes",
                reader,
            ),
            discounts = discounts ?: throw Util.missingProperty(
                "discounts",
                "discounts",
                reader,
            ),
            surcharges = surcharges ?: throw Util.missingProperty(
                "surcharges",
                "surcharges",
                reader,
            ),
            displayTotalAmount = displayTotalAmount ?: throw Util.missingProperty(
                "displayTotalAmount",
                "displayTotalAmount",
                reader,
            ),
            loyaltyId = loyaltyId,
            orderDateTime = orderDateTime ?: throw Util.missingProperty(
                "orderDateTime",
                "orderDateTime",
                reader,
            ),
            scheduledNotes = scheduledNotes ?: throw Util.missingProperty(
                "scheduledNotes",
                "scheduledNotes",
                reader,
            ),
            payments = payments,
            requestDetails = requestDetails,
            loyaltyPointsEarned = loyaltyPointsEarned,
            thirdPartyDeliveryInfo = thirdPartyDeliveryInfo,
        )
    }

    /**
     * Writes every property under the same keys and in the same order as the options list. Whether
     * a null optional such as loyaltyId appears as null or is dropped along with its name depends
     * on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: RemoteOrder?) {
        // A null RemoteOrder is rejected rather than written as JSON null; callers needing that
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id,
        )
        // Written as "merchantID" to match the key fromJson reads, so a written order decodes
        // without a missing merchantId.
        writer.name("merchantID")
        stringAdapter.toJson(
            writer,
            value.merchantId,
        )
        writer.name("orderNumber")
        stringAdapter.toJson(
            writer,
            value.orderNumber,
        )
        writer.name("items")
        listOfRemoteOrderItemAdapter.toJson(
            writer,
            value.items,
        )
        writer.name("orgId")
        stringAdapter.toJson(
            writer,
            value.orgId,
        )
        writer.name("locationId")
        stringAdapter.toJson(
            writer,
            value.locationId,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("orderTypeId")
        stringAdapter.toJson(
            writer,
            value.orderTypeId,
        )
        writer.name("orderTypeName")
        stringAdapter.toJson(
            writer,
            value.orderTypeName,
        )
        writer.name("gratuity")
        bigDecimalAdapter.toJson(
            writer,
            value.gratuity,
        )
        writer.name("preDiscountSubtotal")
        bigDecimalAdapter.toJson(
            writer,
            value.preDiscountSubtotal,
        )
        writer.name("postDiscountSubtotal")
        bigDecimalAdapter.toJson(
            writer,
            value.postDiscountSubtotal,
        )
        writer.name("displayTaxes")
        listOfRemoteTaxAdapter.toJson(
            writer,
            value.displayTaxes,
        )
        writer.name("discounts")
        listOfRemoteDiscountAdapter.toJson(
            writer,
            value.discounts,
        )
        writer.name("surcharges")
        listOfRemoteSurchargeAdapter.toJson(
            writer,
            value.surcharges,
        )
        writer.name("displayTotalAmount")
        bigDecimalAdapter.toJson(
            writer,
            value.displayTotalAmount,
        )
        // Passed through even when null, since the boxed Integer delegate accepts a null value.
        writer.name("loyaltyId")
        nullableIntAdapter.toJson(
            writer,
            value.loyaltyId,
        )
        writer.name("orderDateTime")
        // Formatting is left to the ZonedDateTime delegate, which must produce text that the same
        // delegate can parse back in fromJson.
        zonedDateTimeAdapter.toJson(
            writer,
            value.orderDateTime,
        )
        writer.name("scheduledNotes")
        stringAdapter.toJson(
            writer,
            value.scheduledNotes,
        )
        writer.name("payments")
        nullableListOfRemoteOrderPaymentAdapter.toJson(
            writer,
            value.payments,
        )
        writer.name("requestDetails")
        // Written back through the generic map delegate, so values read as Double are written as
        // JSON numbers.
        nullableMapOfStringAnyAdapter.toJson(
            writer,
            value.requestDetails,
        )
        writer.name("loyaltyPointsEarned")
        nullableIntAdapter.toJson(
            writer,
            value.loyaltyPointsEarned,
        )
        writer.name("thirdPartyDeliveryInfo")
        nullableRemoteThirdPartyDeliveryInfoAdapter.toJson(
            writer,
            value.thirdPartyDeliveryInfo,
        )
        // Closes the object opened by beginObject; the writer fails if the begin and end calls are
        // left unbalanced.
        writer.endObject()
    }
}
