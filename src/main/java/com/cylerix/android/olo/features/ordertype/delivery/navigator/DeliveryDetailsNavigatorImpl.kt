/*
 * Carries out delivery-details navigation over two NavControllers: the root one for menu and bag,
 * and the nested one for the delivery screens, plus dialogs shown on the FragmentManager.
 * Confirmations go through DialogMessagePresenter, and fragment dialogs get their listeners set
 * before show, so the callbacks are attached when the dialogs appear. The change-location result
 * arrives through a listener keyed by the same string that ChangeDeliveryLocationNavigatorImpl
 * writes, scoped to fragmentLifecycleOwner.
 */
package com.cylerix.android.olo.features.ordertype.delivery.navigator

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationResult
import com.cylerix.android.olo.features.ordertype.delivery.skip.SkipDeliveryAddressFragmentDialog
import com.cylerix.android.olo.features.time.OrderTimeFragmentDialog
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.order.OrderType
import java.time.ZonedDateTime
import com.cylerix.android.extensions.addOnResultListener

class DeliveryDetailsNavigatorImpl(
        private val rootNavController: NavController,
        private val navController: NavController,
        private val dialogMessagePresenter: DialogMessagePresenter,
        private val fragmentManager: FragmentManager,
        private val fragmentLifecycleOwner: LifecycleOwner
) : DeliveryDetailsNavigator {

    override fun goToMenu() {
        // popBackStack returns false when menu is not on the back stack; for example, when coming
        // straight from order details, that screen is popped inclusively and menu is opened fresh
        // instead.
        if (!rootNavController.popBackStack(R.id.menu, false)) {
            rootNavController.run {
                popBackStack(R.id.orderDetails, true)
                navigate(R.id.goToMenu, Bundle())
            }
        }
    }

    override fun goToBag() {
        // Pops back to bag and keeps it; if bag is not on the stack, nothing changes.
        rootNavController.popBackStack(R.id.bag, false)
    }

    override fun goToDeliverySchedule(merchantId: String, displayOrderTime: ZonedDateTime, onTimeSelected: (ZonedDateTime?) -> Unit) {
        val dialog = OrderTimeFragmentDialog.newInstance(merchantId, displayOrderTime, OrderType.DELIVERY)
        // The listener is set before show, so the dialog has it once it is visible.
        dialog.onTimeSelectedListener = onTimeSelected
        dialog.show(fragmentManager, "time")
    }

    override fun goToChangeDeliveryLocation(onResult: (result: ChangeDeliveryLocationResult) -> Unit) {
        navController.run {
            navigate(
                    R.id.goToChangeDeliveryLocation,
                    Bundle().apply {
                        // Passed as the destination's argument; it is always true from this path.
                        putBoolean("loadDefaultAddress", true)
                    }
            )
            // Registered after navigating and scoped to fragmentLifecycleOwner; the key must match
            // ChangeDeliveryLocationNavigatorImpl.
            addOnResultListener("KEY_CHANGE_DELIVERY_LOCATION_RESULT", fragmentLifecycleOwner, onResult)
        }
    }

    /**
     * onConfirmed is wrapped in a lambda and handed to the presenter as the dialog's callback.
     */
    override fun showNewOrderWarning(onConfirmed: () -> Unit) = dialogMessagePresenter.showMessage(
        R.string.are_you_sure,
        R.string.order_will_be_lost,
        R.string.start_new_order,
        R.string.go_back,
        { onConfirmed() }
    )

    override fun goToDeliveryNotes() {
        navController.navigate(R.id.goToDeliveryNotes, Bundle())
    }

    override fun goToDeliverySummary() {
        navController.navigate(R.id.goToDeliverySummary, Bundle())
    }

    override fun showOrderTypeChangeConfirmation(onConfirmed: () -> Unit) = dialogMessagePresenter.showMessage(
            R.string.dialog_change_to_delivery_title,
            R.string.dialog_change_order_type_description,
            R.string.dialog_change_order_type_submit,
            R.string.dialog_change_order_type_cancel,
            { onConfirmed() }
    )

    /**
     * Both listeners are assigned before show, under the tag skipDeliveryAddress.
     */
    override fun showSkipDeliveryAddressConfirmation(skipListener: () -> Unit, useCurrentLocationListener: () -> Unit) {
        SkipDeliveryAddressFragmentDialog().apply {
            this.skipClickListener = skipListener
            this.useCurrentLocationClickListener = useCurrentLocationListener
        }.show(fragmentManager, "skipDeliveryAddress")

    }

}
