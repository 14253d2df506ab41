/*
 * Declares the navigation moves a payment-details screen can request.
 */
package com.cylerix.android.olo.features.checkout.payment

interface PaymentDetailsNavigator {
    fun goBack()
    fun goToSignUp()
    fun goToCardInput()
}
