/*
 * Declares an abstract order base exposing six open properties: items, gratuity, discounts,
 * post-discount subtotal, display taxes and surcharges.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.order.delivery.ThirdPartyDeliveryInfo

import java.math.BigDecimal

/**
 * Other constructor parameters are plain parameters, not properties, so subclasses must declare
 * their own to expose them.
 */
abstract class BaseOrder(
    merchantId: String,
    id: String,
    orderNumber: String,
    open val items: List<OrderMainItem>,
    orgId: String,
    locationId: String,
    name: String,
    orderTypeId: String,
    orderTypeName: String,
    open val gratuity: BigDecimal,
    open val discounts: List<Discount>,
    preDiscountSubtotal: BigDecimal,
    open val postDiscountSubtotal: BigDecimal,
    displayTotalAmount: BigDecimal,
    open val displayTaxes: List<Tax>,
    open val surcharges: List<Surcharge>,
    loyaltyPointsEarned: Int,
    thirdPartyDeliveryInfo: ThirdPartyDeliveryInfo?
)
