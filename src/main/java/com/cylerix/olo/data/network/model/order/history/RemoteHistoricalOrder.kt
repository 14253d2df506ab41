/*
 * Holds one past order as a JSON model: identifiers, customer, line items, discounts, taxes,
 * surcharges, payments, money totals and timing. Moshi reads it, and it appears nested inside
 * RemoteHistoricalOrderInfo under the key order.
 */
package com.cylerix.olo.data.network.model.order.history

import com.cylerix.olo.data.network.model.order.RemoteDiscount
import com.cylerix.olo.data.network.model.order.RemotePayment
import com.cylerix.olo.data.network.model.order.RemoteSurcharge
import com.cylerix.olo.data.network.model.order.RemoteTax
import com.cylerix.olo.data.network.model.order.RemoteThirdPartyDeliveryInfo
import com.cylerix.olo.data.network.model.order.complete.RemoteCustomerInfo
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Every property is required except loyaltyId, loyaltyPointsEarned and thirdPartyDeliveryInfo. A
 * missing or null value for any other key, even scheduledNotes or tableNumber, fails the whole
 * parse. The JSON key merchantID differs in case from the property merchantId. Moshi has no
 * built-in adapters for BigDecimal or ZonedDateTime, so the Moshi instance must have them
 * registered. As a plain class rather than a data class, it compares by identity.
 */
@JsonClass(generateAdapter = true)
class RemoteHistoricalOrder(
    @Json(name = "id")
    val id: String,
    @Json(name = "customer")
    val customer: RemoteCustomerInfo,
    @Json(name = "discounts")
    val discounts: List<RemoteDiscount>,
    @Json(name = "displayTaxes")
    val displayTaxes: List<RemoteTax>,
    @Json(name = "displayTotalAmount")
    val displayTotalAmount: BigDecimal,
    @Json(name = "gratuity")
    val gratuity: BigDecimal,
    @Json(name = "items")
    val items: List<RemoteOrderItem>,
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "loyaltyId")
    val loyaltyId: Int?,
    @Json(name = "merchantID")
    val merchantId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "orderDateTime")
    val orderDateTime: ZonedDateTime,
    @Json(name = "orderNumber")
    val orderNumber: String,
    @Json(name = "orderTypeId")
    val orderTypeId: String,
    @Json(name = "orderTypeName")
    val orderTypeName: String,
    @Json(name = "orgId")
    val orgId: String,
    @Json(name = "payments")
    val payments: List<RemotePayment>,
    @Json(name = "postDiscountSubtotal")
    val postDiscountSubtotal: BigDecimal,
    @Json(name = "preDiscountSubtotal")
    val preDiscountSubtotal: BigDecimal,
    @Json(name = "scheduledNotes")
    val scheduledNotes: String,
    @Json(name = "surcharges")
    val surcharges: List<RemoteSurcharge>,
    @Json(name = "tableNumber")
    val tableNumber: String,
    @Json(name = "checkId")
    val checkId: String,
    @Json(name = "balanceDueAmount")
    val balanceDueAmount: BigDecimal,
    @Json(name = "loyaltyPointsEarned")
    val loyaltyPointsEarned: Int?,
    @Json(name = "thirdPartyDeliveryInfo")
    val thirdPartyDeliveryInfo: RemoteThirdPartyDeliveryInfo?
)
