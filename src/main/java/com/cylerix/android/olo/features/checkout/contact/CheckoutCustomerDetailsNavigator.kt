package com.cylerix.android.olo.features.checkout.contact

/**
 * This interface defines the operations and screens navigations available from the customer
 * details fragment.
 */
interface CheckoutCustomerDetailsNavigator {

    /**
     * Leaves the customer details screen and returns to the destination below it.
     */
    fun goBack()
}
