/*
 * Passes the sign-up welcome button press on to the navigator it is given, and keeps no state of
 * its own.
 */
package com.cylerix.android.olo.features.loyalty.signup

import androidx.lifecycle.ViewModel

import com.cylerix.android.olo.features.loyalty.signup.navigator.LoyaltySignUpWelcomeNavigator

class LoyaltySignUpWelcomeViewModel : ViewModel() {

    fun onGotItClicked(navigator: LoyaltySignUpWelcomeNavigator) {
        navigator.goToNextScreen()
    }
}
