/*
 * Routes payment-details navigation: the payment controller handles back and sign-up, the root
 * controller is the sign-up fallback, and card input needs the optional card controller.
 */
package com.cylerix.android.olo.features.checkout.payment

import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import timber.log.Timber

internal class PaymentDetailsNavigatorImpl(
    private val cardDetailsNavController: NavController?,
    private val paymentDetailsNavController: NavController,
    private val rootNavController: NavController,
) : PaymentDetailsNavigator {

    override fun goBack() {
        // If the summary isn't on the back stack, only the top entry is popped.
        if (!paymentDetailsNavController.popBackStack(R.id.checkoutSummary, false)) {
            paymentDetailsNavController.popBackStack()
        }
    }

    override fun goToSignUp() {
        if (!paymentDetailsNavController.popBackStack(R.id.guestCheckout, false)) {
            rootNavController.navigate(R.id.guestCheckoutNav)
        }
    }

    override fun goToCardInput() {
        // A null controller only logs a warning, and the navigate below is then skipped.
        if (cardDetailsNavController == null) {
            Timber.w("goToCardInput not supported from current destination")
        }
        cardDetailsNavController?.navigate(R.id.cardInput)
    }
}
