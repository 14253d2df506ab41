/*
 * Holds one order as it arrives as JSON from the network, with Moshi mapping each wire key onto a
 * Kotlin property. Money amounts are BigDecimal and the order time is ZonedDateTime, so the Moshi
 * instance that parses this needs adapters for those types. Nested items, taxes, discounts,
 * surcharges and payments parse through their own model classes.
 */
package com.cylerix.olo.data.network.model.order

import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Moshi generates this adapter at build time. A missing or null value for any non-null property
 * makes parsing throw, while loyaltyId, payments, requestDetails, loyaltyPointsEarned and
 * thirdPartyDeliveryInfo may be absent or null. merchantId is read from the key merchantID, whose
 * capitalisation differs from the property name.
 */
@JsonClass(generateAdapter = true)
data class RemoteOrder(
    @Json(name = "id")
    val id: String,
    @Json(name = "merchantID")
    val merchantId: String,
    @Json(name = "orderNumber")
    val orderNumber: String,
    @Json(name = "items")
    val items: List<RemoteOrderItem>,
    @Json(name = "orgId")
    val orgId: String,
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "orderTypeId")
    val orderTypeId: String,
    @Json(name = "orderTypeName")
    val orderTypeName: String,
    @Json(name = "gratuity")
    val gratuity: BigDecimal,
    @Json(name = "preDiscountSubtotal")
    val preDiscountSubtotal: BigDecimal,
    @Json(name = "postDiscountSubtotal")
    val postDiscountSubtotal: BigDecimal,
    @Json(name = "displayTaxes")
    val displayTaxes: List<RemoteTax>,
    @Json(name = "discounts")
    val discounts: List<RemoteDiscount>,
    @Json(name = "surcharges")
    val surcharges: List<RemoteSurcharge>,
    @Json(name = "displayTotalAmount")
    val displayTotalAmount: BigDecimal,
    @Json(name = "loyaltyId")
    val loyaltyId: Int?,
    @Json(name = "orderDateTime")
    val orderDateTime: ZonedDateTime,
    @Json(name = "scheduledNotes")
    val scheduledNotes: String,
    @Json(name = "payments")
    val payments: List<RemoteOrderPayment>?,
    @Json(name = "requestDetails")
    val requestDetails: Map<String, Any?>?,
    @Json(name = "loyaltyPointsEarned")
    val loyaltyPointsEarned: Int?,
    @Json(name = "thirdPartyDeliveryInfo")
    val thirdPartyDeliveryInfo: RemoteThirdPartyDeliveryInfo?
)
