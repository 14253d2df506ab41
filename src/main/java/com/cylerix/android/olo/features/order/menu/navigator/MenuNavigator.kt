/*
 * Declares the order menu's navigation actions: opening the bag, loyalty details, order details
 * and order history, and showing merchant messages.
 */
package com.cylerix.android.olo.features.order.menu.navigator

import com.cylerix.mobile.domain.order.OrderType

interface MenuNavigator {
    fun goToBag()

    fun goToLoyaltyDetails()

    fun goToOrderDetails(orderType: OrderType, deliveryAvailable: Boolean, pickupAvailable: Boolean)

    fun goToOrdersHistory(customerId: String, merchantId: String)

    fun showMerchantMessage(orderType: OrderType, message: String)
}
