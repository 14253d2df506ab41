/*
 * Carries out loyalty program navigation: going back pops the NavController stack, account
 * creation launches AuthActivity, and reward redemption navigates to a destination with its reward
 * arguments.
 */
package com.cylerix.android.olo.features.loyalty.program.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.AuthActivity

class LoyaltyProgramNavigatorImpl(
    val activity: Activity,
    private val navController: NavController,
    private val intentFactory: (context: Context, clazz: Class<out Any?>) -> Intent = ::Intent
) : LoyaltyProgramNavigator {

    override fun goBack() {
        navController.popBackStack()
    }

    override fun goToCreateAccount() {
        // The intent comes from intentFactory, which defaults to the Intent(Context, Class)
        // constructor, so another factory can be supplied in its place.
        activity.startActivity(intentFactory(activity, AuthActivity::class.java))
    }

    override fun showRedeemRewardDialog(
        requiredSpots: Int,
        rewardName: String,
        rewardId: Int
    ) {
        navController.navigate(
            R.id.goToRedeemReward,
            Bundle().apply {
                // These keys are the ones RedeemRewardFragmentArgs.fromBundle requires; if any is
                // absent there, it throws IllegalArgumentException.
                putInt("requiredSpots", requiredSpots)
                putString("rewardName", rewardName)
                putInt("rewardId", rewardId)
            }
        )
    }
}
