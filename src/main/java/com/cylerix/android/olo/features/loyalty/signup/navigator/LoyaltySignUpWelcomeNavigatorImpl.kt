/*
 * Reaches the next screen by popping the back stack and ignores popBackStack's Boolean result.
 */
package com.cylerix.android.olo.features.loyalty.signup.navigator

import androidx.navigation.NavController

internal class LoyaltySignUpWelcomeNavigatorImpl(
    private val navController: NavController,
) : LoyaltySignUpWelcomeNavigator {
    override fun goToNextScreen() {
        navController.popBackStack()
    }
}
