/*
 * Implements StartOrderNavigator in three ways: NavController navigation with argument Bundles,
 * DialogMessagePresenter messages built from string resources, and a
 * BusinessClosingSoonDialogFragment shown through the FragmentManager. Delivery and pickup share
 * one order-details destination and one bundle builder, differing only in the order type. The
 * closing-soon dialog's buttons call back into goToMenu and the details methods of this same
 * instance. Those navigations therefore happen later, when the user taps, through the same
 * NavController.
 */
package com.cylerix.android.olo.features.locations.common.startorder.navigator

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.android.olo.features.order.unfinished.BusinessClosingSoonDialogFragment
import com.cylerix.android.olo.features.order.unfinished.BusinessClosingSoonDialogFragmentArgs
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.order.OrderType
import java.io.Serializable
import java.time.ZonedDateTime

class StartOrderNavigatorImpl(
    private val navController: NavController,
    private val fragmentManager: FragmentManager,
    private val dialogMessagePresenter: DialogMessagePresenter
) : StartOrderNavigator {

    override fun goToMenu() {
        navController.navigate(R.id.goToMenu)
    }

    override fun goToDeliveryDetails(merchantGroup: MerchantGroup) {
        // with exposes the group's hasDelivery and hasPickup, so the details screen also learns
        // which order types the group supports.
        with(merchantGroup) {
            navController.navigate(
                R.id.goToOrderDetails,
                orderDetailsBundle(OrderType.DELIVERY, hasDelivery, hasPickup)
            )
        }
    }

    override fun goToPickupDetails(merchantGroup: MerchantGroup) {
        // Same destination and flags as delivery; only the orderType argument differs.
        with(merchantGroup) {
            navController.navigate(
                R.id.goToOrderDetails,
                orderDetailsBundle(OrderType.PICKUP, hasDelivery, hasPickup)
            )
        }
    }

    // Arguments for the order details destination; the order type goes in as Parcelable or Serializable
    private fun orderDetailsBundle(
        orderType: OrderType,
        deliveryAvailable: Boolean,
        pickupAvailable: Boolean
    ): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both goes in as Parcelable. A Kotlin
        // enum extends java.lang.Enum, which is Serializable, so a non-Parcelable enum OrderType
        // takes the second branch. The test is on the class, not the value, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
            bundle.putParcelable("orderType", orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
            bundle.putSerializable("orderType", orderType as Serializable)
        } else {
            // Reached only if OrderType is neither, and it fires while the arguments are built,
            // before navigate is called.
            throw UnsupportedOperationException(
                OrderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // These keys must match the argument names the order-details destination reads.
        bundle.putBoolean("deliveryAvailable", deliveryAvailable)
        bundle.putBoolean("pickupAvailable", pickupAvailable)
        return bundle
    }

    /**
     * Only the message varies here; the title and OK label are fixed, and no secondary action or
     * callback is passed, so the presenter's declared defaults apply.
     */
    override fun showErrorDialog(messageResId: Int) {
        dialogMessagePresenter.showMessage(
            title = R.string.empty_string,
            message = messageResId,
            primaryAction = R.string.ok
        )
    }

    override fun showCantFulfillOrderBeforeClosing() {
        dialogMessagePresenter.showMessage(
            title = R.string.dialog_title_restaurant_closing_soon,
            message = R.string.cant_fulfill_order_before_closing,
            primaryAction = R.string.close,
            secondaryAction = 0
        )
    }

    override fun showOnlineOrderingNotAvailable() {
        dialogMessagePresenter.showMessage(
            title = R.string.online_ordering_unavailable,
            message = R.string.online_ordering_not_available,
            primaryAction = R.string.ok,
            secondaryAction = 0
        )
    }

    override fun showPreorderDialog(
        isPreorder: Boolean,
        orderDateTime: ZonedDateTime,
        dateTimeFormatters: DateTimeFormatters,
        onConfirmed: () -> Unit
    ) {
        // isPreorder picks a paired title and message: true gives the preorder wording, false the
        // restaurant-now-closed wording. The button label and callback are the same in both cases.
        dialogMessagePresenter.showMessage(
            title = if (isPreorder) {
                R.string.dialog_title_preorder
            } else {
                R.string.restaurant_is_now_closed
            },
            message = if (isPreorder) {
                R.string.preorder_soonest_time
            } else {
                R.string.cant_fulfill_order_before_closing_soonest_time
            },
            primaryAction = R.string.preorder,
            secondaryAction = 0,
            onPositive = { onConfirmed() },
            formatArgs = *arrayOf(
                orderDateTime.format(
                    dateTimeFormatters.dayOfWeek
                ),
                orderDateTime.format(
                    dateTimeFormatters.timeShort
                )
            )
        )
    }

    override fun showBusinessClosingSoon(
        minutesLeft: Int,
        orderType: OrderType,
        merchantGroup: MerchantGroup
    ) {
        // A new fragment is created on each call and shown with the tag closingSoon through the
        // FragmentManager, bypassing the NavController.
        BusinessClosingSoonDialogFragment()
            .apply {
                // The args object only carries minutesLeft, which is copied into a plain Bundle
                // under the same key.
                val args = BusinessClosingSoonDialogFragmentArgs(minutesLeft)
                arguments = Bundle().apply {
                    putInt("minutesLeft", args.minutesLeft)
                }
                // Runs on tap and reuses this navigator: DELIVERY reopens delivery details and
                // PICKUP reopens pickup details for the same merchant group.
                scheduleForLaterClickListener = {
                    when (orderType) {
                        OrderType.DELIVERY -> goToDeliveryDetails(
                            merchantGroup
                        )

                        OrderType.PICKUP -> goToPickupDetails(
                            merchantGroup
                        )
                    }
                }
                // Ordering now skips the details screen and goes straight to the menu.
                placeOrderNowClickListener = { goToMenu() }
            }
            .show(fragmentManager, "closingSoon")
    }

}
