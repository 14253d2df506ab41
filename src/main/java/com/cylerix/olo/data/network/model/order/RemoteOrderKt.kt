/*
 * Converts a network order into the domain Order by copying the matching fields straight across
 * and mapping each nested list, element by element, into its domain type.
 */
package com.cylerix.olo.data.network.model.order

import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.Order
import com.cylerix.mobile.domain.order.Surcharge
import com.cylerix.mobile.domain.order.Tax
import com.cylerix.olo.data.network.model.order.item.RemoteOrderItem
import com.cylerix.android.olo.toDomain

/**
 * Each map keeps list order. A null loyaltyPointsEarned becomes 0, while a null
 * thirdPartyDeliveryInfo stays null and is not converted.
 */
fun RemoteOrder.toDomain(): Order = Order(
	merchantId = merchantId,
	id = id,
	orderNumber = orderNumber,
	items = items
		.map(RemoteOrderItem::toDomain),
	orgId = orgId,
	locationId = locationId,
	name = name,
	orderTypeId = orderTypeId,
	orderTypeName = orderTypeName,
	gratuity = gratuity,
	discounts = discounts
		.map { Discount(it.cyleRixRewardId, it.discountName, it.displayAmount) },
	preDiscountSubtotal = preDiscountSubtotal,
	postDiscountSubtotal = postDiscountSubtotal,
	displayTotalAmount = displayTotalAmount,
	displayTaxes = displayTaxes.map { Tax(name = it.name, value = it.displayAmount) },
	surcharges = surcharges.map { Surcharge(it.surchargeName, it.displayAmount, it.taxable) },
	loyaltyPointsEarned = loyaltyPointsEarned ?: 0,
	thirdPartyDeliveryInfo = thirdPartyDeliveryInfo?.toDomain()
)
