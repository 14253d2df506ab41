/*
 * Single navigation step taken when the sign-up welcome is dismissed.
 */
package com.cylerix.android.olo.features.loyalty.signup.navigator

interface LoyaltySignUpWelcomeNavigator {
    fun goToNextScreen()
}
