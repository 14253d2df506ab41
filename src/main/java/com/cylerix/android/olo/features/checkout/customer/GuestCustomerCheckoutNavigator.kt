/*
 * Moves from the guest checkout screen to payment details. It reuses a payment details entry
 * already on the back stack, or else navigates with the chosen payment type and the guest checkout
 * id as arguments. Nothing happens unless guest checkout is the current destination.
 */
package com.cylerix.android.olo.features.checkout.customer

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.olo.ui.auth.AuthNavigator
import java.io.Serializable
import timber.log.Timber

class GuestCustomerCheckoutNavigator(
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    activity: Activity,
    navController: NavController,
    val dialogMessagePresenter: DialogMessagePresenter
) : AuthNavigator(activity, navController) {

    fun goToPaymentDetails(selectedPaymentType: PaymentType) {
        if (navController.currentDestination?.id == R.id.guestCheckout) {
            // The destination check runs before launching. The block itself waits until the
            // lifecycle is at least started and does not check the destination again.
            lifecycleCoroutineScope.launchWhenStarted {
                // Reuse an existing payment details screen on the back stack if there is one
                if (!navController.popBackStack(R.id.paymentDetails, false)) {
                    navController.navigate(
                        R.id.goToPaymentDetails,
                        Bundle().apply {
                            // The check is made on the PaymentType class, not the instance. The
                            // type is stored as Parcelable if possible, else as Serializable, and
                            // left out if neither applies.
                            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                                putParcelable("initialPaymentType", selectedPaymentType as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                                putSerializable("initialPaymentType", selectedPaymentType as Serializable)
                            }
                            putInt("parentDestinationId", R.id.guestCheckout)
                        }
                    )
                }
            }
        } else {
            // A call from any other screen is only logged.
            Timber.w("Trying to navigate from guest checkout to payment details but current screen is ${navController.currentDestination?.label}; ignoring")
        }
    }
}
