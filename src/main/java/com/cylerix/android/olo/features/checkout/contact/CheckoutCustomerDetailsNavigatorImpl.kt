package com.cylerix.android.olo.features.checkout.contact

import androidx.navigation.NavController

/**
 * This class implements [CheckoutCustomerDetailsNavigator] and abstracts the operations on
 * [NavController] to handle navigations from the customer details fragment.
 */
class CheckoutCustomerDetailsNavigatorImpl(
    private val navController: NavController
) : CheckoutCustomerDetailsNavigator {

    override fun goBack() {
        // Pops only the top destination. The Boolean result, false when nothing was popped, is
        // ignored.
        navController.popBackStack()
    }
}
