/*
 * Leaves the gift-card screen by storing a true purchase-completed result under a fixed key on the
 * nav controller, then navigating up.
 */
package com.cylerix.android.olo.features.buyegiftcard.navigator

import androidx.navigation.NavController
import com.cylerix.android.extensions.setNavigationResult

class BuyEGiftCardNavigatorImpl(
    private val navController: NavController
) : BuyEGiftCardNavigator {
    override fun navigateUpWithPurchaseCompletedResult() {
        navController.setNavigationResult("KEY_GIFT_CARD_PURCHASE_COMPLETED_RESULT", true)
        navController.navigateUp()
    }
}
