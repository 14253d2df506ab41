/*
 * Drives redemption navigation through a NavController: goBack pops one destination, and
 * showRewardRedeemed navigates to the redeemed-reward destination.
 */
package com.cylerix.android.olo.features.loyalty.redeem.navigator

import android.os.Bundle

import androidx.navigation.NavController

import com.cylerix.mobile.android.R

class RedeemRewardNavigatorImpl(
    private val navController: NavController,
) : RedeemRewardNavigator {

    override fun goBack() {
        navController.popBackStack()
    }

    override fun showRewardRedeemed(rewardName: String) {
        val bundle = Bundle()
        // The receiving screen must read the reward name under this exact key.
        bundle.putString("rewardTitle", rewardName)
        navController.navigate(
            R.id.goToRedeemedReward,
            bundle,
            null,
        )
    }
}
