/*
 * Implements the navigator with Android navigation: closing pops the back stack, while the picker
 * is shown directly as a fragment dialog through the fragment manager rather than through the nav
 * graph.
 */
package com.cylerix.android.olo.features.error.time.choose.navigator

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog
import com.cylerix.mobile.domain.order.OrderType
import java.time.ZonedDateTime

class ChooseNewOrderTimeNavigatorImpl(
    private val navController: NavController,
    private val fragmentManager: FragmentManager,
) : ChooseNewOrderTimeNavigator {

    override fun closeDialog() {
        navController.popBackStack()
    }

    override fun showOrderTimePicker(
        merchantId: String,
        displayOrderTime: ZonedDateTime,
        orderType: OrderType,
        onTimeSelected: (ZonedDateTime?) -> Unit
    ) {
        // The callback is set as a property on the new instance, not passed through newInstance,
        // before show adds the dialog under the tag "time".
        OrderTimeFragmentDialog.newInstance(merchantId, displayOrderTime, orderType).apply {
            this.onTimeSelectedListener = onTimeSelected // Колбэк возвращает выбранное время
        }.show(fragmentManager, "time")
    }
}
