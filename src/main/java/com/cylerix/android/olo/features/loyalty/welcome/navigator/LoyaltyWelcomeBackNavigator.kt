/*
 * Declares the one navigation action the loyalty welcome-back screen can trigger.
 */
package com.cylerix.android.olo.features.loyalty.welcome.navigator

interface LoyaltyWelcomeBackNavigator {
    fun goToNextScreen()
}
