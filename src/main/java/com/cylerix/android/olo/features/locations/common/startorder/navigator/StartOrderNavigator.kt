/*
 * Declares the screen changes and messages that starting an order can trigger. These include
 * opening the menu, opening delivery or pickup details for a merchant group, and showing error,
 * closing-time and preorder dialogs.
 */
package com.cylerix.android.olo.features.locations.common.startorder.navigator

import androidx.annotation.StringRes
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.order.OrderType
import java.time.ZonedDateTime

interface StartOrderNavigator {
    fun goToMenu()
    fun goToDeliveryDetails(merchantGroup: MerchantGroup)
    fun goToPickupDetails(merchantGroup: MerchantGroup)
    fun showErrorDialog(@StringRes messageResId: Int)
    fun showCantFulfillOrderBeforeClosing()
    fun showOnlineOrderingNotAvailable()
    /**
     * onConfirmed runs when the user accepts, and the formatters turn orderDateTime into display
     * text.
     */
    fun showPreorderDialog(
        isPreorder: Boolean,
        orderDateTime: ZonedDateTime,
        dateTimeFormatters: DateTimeFormatters,
        onConfirmed: () -> Unit
    )

    /**
     * The order type and merchant group let the dialog route back to the matching details screen.
     */
    fun showBusinessClosingSoon(
        minutesLeft: Int,
        orderType: OrderType,
        merchantGroup: MerchantGroup
    )

}
