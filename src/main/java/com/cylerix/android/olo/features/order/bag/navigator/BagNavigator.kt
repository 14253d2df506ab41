/*
 * Lists the moves the bag screen can ask for, from going back and the checkout routes to a
 * removed-items dialog, and inherits the pacing-error moves.
 */
package com.cylerix.android.olo.features.order.bag.navigator

import com.cylerix.android.olo.features.common.navigator.PacingErrorNavigator
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderType

internal interface BagNavigator: PacingErrorNavigator {
    fun navigateBack()
    fun navigateToCheckout(orderType: OrderType, deliveryAvailable: Boolean, pickupAvailable: Boolean)
    fun navigateToMenuItemDetails(menuItem: MenuItem, orderItem: OrderMainItem)

    fun navigateToCheckoutContactScreen()

    fun navigateToCheckoutPaymentInfo()

    /**
     * removedItems arrives as one string rather than a list, and onConfirmed is the caller's
     * follow-up once the user accepts.
     */
    fun showRemovedItemsDialog(removedItems: String, onConfirmed: () -> Unit)
}
