/*
 * Converts CompleteOrderRequest to and from a four-key JSON object through Moshi, with one child
 * adapter per field built from the Moshi instance at construction. fromJson reads keys in any
 * order, skips unknown ones and calls the data class constructor directly, since every field is
 * nullable and none is required. toJson writes the four keys in a fixed order.
 */
package com.cylerix.olo.data.network.model.order.complete

import com.cylerix.olo.data.network.model.order.complete.payment.RemotePaymentInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ADAPTER TYPE: GENERATED
 */
class CompleteOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompleteOrderRequest>() {
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "paymentInfo",
            "customer",
            "deliveryAddress",
            "orderNotes",
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
     * hands each element to the RemotePaymentInfo adapter instead of reading the list as raw.
     */
    val nullableListOfRemotePaymentInfoAdapter: JsonAdapter<List<RemotePaymentInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RemotePaymentInfo::class.java,
            ),
            emptySet(),
            "paymentInfo",
        )

    val nullableRemoteCustomerInfoAdapter: JsonAdapter<RemoteCustomerInfo?> =
        moshi.adapter(
            RemoteCustomerInfo::class.java,
            emptySet(),
            "customer",
        )

    val nullableRemoteDeliveryAddressAdapter: JsonAdapter<RemoteDeliveryAddress?> =
        moshi.adapter(
            RemoteDeliveryAddress::class.java,
            emptySet(),
            "deliveryAddress",
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderNotes",
        )

    /**
     * An absent key and an explicit JSON null both leave a field null, and the last occurrence of
     * a repeated key wins; an empty object yields a request with all four fields null.
     */
    override fun fromJson(reader: JsonReader): CompleteOrderRequest {
        var paymentInfo: List<RemotePaymentInfo>? = null
        var customer: RemoteCustomerInfo? = null
        var deliveryAddress: RemoteDeliveryAddress? = null
        var orderNotes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> paymentInfo = nullableListOfRemotePaymentInfoAdapter.fromJson(reader)
                1 -> customer = nullableRemoteCustomerInfoAdapter.fromJson(reader)
                2 -> deliveryAddress = nullableRemoteDeliveryAddressAdapter.fromJson(reader)
                3 -> orderNotes = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompleteOrderRequest(
            paymentInfo = paymentInfo,
            customer = customer,
            deliveryAddress = deliveryAddress,
            orderNotes = orderNotes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompleteOrderRequest?,
    ) {
        // Only a non-null request can be written; null-valued fields are still named, and the
        // writer's serializeNulls setting decides whether they appear.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentInfo")
        nullableListOfRemotePaymentInfoAdapter.toJson(writer, value.paymentInfo)
        writer.name("customer")
        nullableRemoteCustomerInfoAdapter.toJson(writer, value.customer)
        writer.name("deliveryAddress")
        nullableRemoteDeliveryAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("orderNotes")
        nullableStringAdapter.toJson(writer, value.orderNotes)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(CompleteOrderRequest); the buildString argument only sizes the
     * initial buffer.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("CompleteOrderRequest").append(')')
        }
}
