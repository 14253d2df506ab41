/*
 * Navigation actions for choosing a new order time: closing the dialog, or opening a picker that
 * reports the chosen time.
 */
package com.cylerix.android.olo.features.error.time.choose.navigator

import com.cylerix.mobile.domain.order.OrderType
import java.time.ZonedDateTime

interface ChooseNewOrderTimeNavigator {

    fun closeDialog()

    fun showOrderTimePicker(
        merchantId: String,
        displayOrderTime: ZonedDateTime,
        orderType: OrderType,
        onTimeSelected: (ZonedDateTime?) -> Unit
    )
}
