/*
 * Navigation calls the reward redemption flow makes: confirm a redeemed reward, or go back.
 */
package com.cylerix.android.olo.features.loyalty.redeem.navigator

interface RedeemRewardNavigator {
    fun showRewardRedeemed(rewardName: String)
    fun goBack()
}
