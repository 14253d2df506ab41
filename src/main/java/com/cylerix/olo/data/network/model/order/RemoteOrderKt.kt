package com.cylerix.olo.data.network.model.order

import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.Surcharge
import com.cylerix.mobile.domain.order.Tax
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.cylerix.olo.data.network.model.order.item.toDomain

/**
 * loyaltyPointsEarned falls back to 0 when absent, while a missing thirdPartyDeliveryInfo stays
 * null. Discount and Surcharge are built from positional arguments, so their field order must
 * match those constructors.
 */
fun RemoteOrder.toDomain() = Order(
	merchantId = merchantId,
	orderId = id,
	orderNumber = orderNumber,
	orderMainItems = items
		.map(RemoteOrderItem::toDomain),
	orgId = orgId,
	locationId = locationId,
	locationName = name,
	orderTypeId = orderTypeId,
	orderTypeName = orderTypeName,
	gratuity = gratuity,
	discounts = discounts
		.map { Discount(it.cyleRixRewardId, it.discountName, it.displayAmount) },
	preDiscountSubTotal = preDiscountSubtotal,
	postDiscountSubTotal = postDiscountSubtotal,
	displayTotalAmount = displayTotalAmount,
	displayTaxes = displayTaxes.map { Tax(name = it.name, displayAmount = it.displayAmount) },
	surcharges = surcharges.map { Surcharge(it.surchargeName, it.displayAmount, it.taxable) },
	userPoints = loyaltyPointsEarned ?: 0,
	thirdPartyInfo = thirdPartyDeliveryInfo?.toDomain()
)
