/*
 * Declares the navigation actions the loyalty program screen can request: back, account creation
 * and the redeem dialog.
 */
package com.cylerix.android.olo.features.loyalty.program.navigator

interface LoyaltyProgramNavigator {
    fun goBack()
    fun goToCreateAccount()
    fun showRedeemRewardDialog(
        requiredSpots: Int,
        rewardName: String,
        rewardId: Int
    )
}
