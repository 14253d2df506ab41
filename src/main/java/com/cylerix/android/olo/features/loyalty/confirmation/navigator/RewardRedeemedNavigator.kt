/*
 * Declares a single go-back action, so callers stay independent of how navigation is done.
 */
package com.cylerix.android.olo.features.loyalty.confirmation.navigator

interface RewardRedeemedNavigator {
    fun goBack()
}
