/*
 * Passes the welcome-back button press on to the navigator it is given, and keeps no state of its
 * own.
 */
package com.cylerix.android.olo.features.loyalty.welcome

import androidx.lifecycle.ViewModel

import com.cylerix.android.olo.features.loyalty.welcome.navigator.LoyaltyWelcomeBackNavigator

class LoyaltyWelcomeBackViewModel : ViewModel() {

    fun onGotItClicked(navigator: LoyaltyWelcomeBackNavigator) {
        navigator.goToNextScreen()
    }
}
