package com.cylerix.android.olo.features.buyegiftcard.navigator

/**
 * Leaves the gift card page once the purchase flow has hit its return URL.
 */
interface BuyEGiftCardNavigator {
    fun navigateUpWithPurchaseCompletedResult()
}
