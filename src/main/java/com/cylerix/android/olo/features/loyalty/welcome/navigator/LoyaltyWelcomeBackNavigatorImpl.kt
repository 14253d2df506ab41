/*
 * Completes the welcome-back step by popping the current destination off the supplied
 * NavController's back stack.
 */
package com.cylerix.android.olo.features.loyalty.welcome.navigator

import androidx.navigation.NavController

internal class LoyaltyWelcomeBackNavigatorImpl(
    private val navController: NavController,
) : LoyaltyWelcomeBackNavigator {

    override fun goToNextScreen() {
        navController.popBackStack()
    }

}
