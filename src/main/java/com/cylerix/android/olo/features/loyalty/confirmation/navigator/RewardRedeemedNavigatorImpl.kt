/*
 * Implements going back by popping the NavController back stack down to loyaltyNav.
 */
package com.cylerix.android.olo.features.loyalty.confirmation.navigator

import androidx.navigation.NavController
import com.cylerix.mobile.android.R

class RewardRedeemedNavigatorImpl(
    @JvmField val navController: NavController
) : RewardRedeemedNavigator {
    override fun goBack() {
        // The inclusive true flag also pops loyaltyNav itself, not only the entries above it.
        navController.popBackStack(R.id.loyaltyNav, true)
    }
}
