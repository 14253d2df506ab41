/*
 * Implements the concrete order record by storing every order field as a data-class property and
 * passing each one to BaseOrder by name. The six fields BaseOrder exposes are overridden here, so
 * equality, copy and toString cover them along with the rest.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo

import java.math.BigDecimal

/**
 * Named arguments keep the pass-through independent of BaseOrder's parameter order, but when
 * BaseOrder gains a field, a value for it must still be forwarded here.
 */
data class Order(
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
    val thirdPartyDeliveryInfo: ThirdPartyDeliveryInfo?
) : BaseOrder(
    merchantId = merchantId,
    id = id,
    orderNumber = orderNumber,
    items = items,
    orgId = orgId,
    locationId = locationId,
    name = name,
    orderTypeId = orderTypeId,
    orderTypeName = orderTypeName,
    gratuity = gratuity,
    discounts = discounts,
    preDiscountSubtotal = preDiscountSubtotal,
    postDiscountSubtotal = postDiscountSubtotal,
    displayTotalAmount = displayTotalAmount,
    displayTaxes = displayTaxes,
    surcharges = surcharges,
    loyaltyPointsEarned = loyaltyPointsEarned,
    thirdPartyDeliveryInfo = thirdPartyDeliveryInfo
)
