/*
 * Holds one order's full record, with the shared order fields it hands to BaseOrder and the
 * payment, balance, contact, table and timestamp fields kept only here. It has no logic of its
 * own: equality, hashing and copy come from the data class and cover all 26 constructor
 * properties, including those also stored in BaseOrder.
 */
package com.cylerix.mobile.domain.order.history

import com.cylerix.mobile.domain.order.BaseOrder
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.Surcharge
import com.cylerix.mobile.domain.order.Tax
import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo
import com.cylerix.mobile.domain.payment.OrderPayment
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Arguments reach BaseOrder by position, so changing either parameter order can misalign them
 * silently where neighbours share a type, such as preDiscountSubtotal and postDiscountSubtotal,
 * both BigDecimal.
 */
data class HistoricalOrder(
    val merchantId: String,
    val id: String,
    val orderNumber: String,
    override val items: List<OrderMainItem>,
    val orgId: String,
    val locationId: String,
    val name: String,
    val orderTypeId: String,
    val orderTypeName: String,
    override val gratuity: BigDecimal,
    override val discounts: List<Discount>,
    val preDiscountSubtotal: BigDecimal,
    override val postDiscountSubtotal: BigDecimal,
    val displayTotalAmount: BigDecimal,
    override val displayTaxes: List<Tax>,
    override val surcharges: List<Surcharge>,
    val loyaltyPointsEarned: Int,
    val thirdPartyDeliveryInfo: ThirdPartyDeliveryInfo?,
    val tableNumber: String?,
    val checkId: String?,
    val payments: List<OrderPayment>,
    val balanceDueAmount: BigDecimal,
    val contactInfo: ContactInfo?,
    val loyaltyId: Int?,
    val orderDateTime: ZonedDateTime,
    val notes: String
) : BaseOrder(
    merchantId,
    id,
    orderNumber,
    items,
    orgId,
    locationId,
    name,
    orderTypeId,
    orderTypeName,
    gratuity,
    discounts,
    preDiscountSubtotal,
    postDiscountSubtotal,
    displayTotalAmount,
    displayTaxes,
    surcharges,
    loyaltyPointsEarned,
    thirdPartyDeliveryInfo
)
