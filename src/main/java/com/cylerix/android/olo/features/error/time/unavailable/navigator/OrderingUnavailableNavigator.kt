/*
 * Navigation actions for ordering-unavailable errors: back to splash, dismiss, or buy an e-gift
 * card.
 */
package com.cylerix.android.olo.features.error.time.unavailable.navigator

interface OrderingUnavailableNavigator {
    fun goBackToSplash()
    fun closeDialog()
    fun goToBuyEGiftCardFragment(orgId: String, merchantId: String, onPurchaseCompleted: () -> Unit)
}
