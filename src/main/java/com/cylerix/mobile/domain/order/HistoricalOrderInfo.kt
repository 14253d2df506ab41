/*
 * Bundles a past order with its merchant location, customer contact details, order type and an
 * optional delivery address.
 */
package com.cylerix.mobile.domain.order

import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.history.HistoricalOrder

data class HistoricalOrderInfo(
    val order: HistoricalOrder,
    val location: Merchant,
    val customerContactInfo: ContactInfo,
    val deliveryAddress: Address?,
    val orderType: OrderType
)
