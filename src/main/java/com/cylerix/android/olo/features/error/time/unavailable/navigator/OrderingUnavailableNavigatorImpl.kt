/*
 * Carries out the ordering-unavailable actions through a single NavController. goBackToSplash pops
 * entries down to the splash destination but keeps splash itself, because inclusive is false,
 * while closeDialog pops only the top entry. The gift card route passes orgId and merchantId as
 * string arguments.
 */
package com.cylerix.android.olo.features.error.time.unavailable.navigator

import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.mobile.android.R

class OrderingUnavailableNavigatorImpl(
    private val navController: NavController
) : OrderingUnavailableNavigator {

    override fun goBackToSplash() {
        navController.popBackStack(R.id.splash, false)
    }

    override fun closeDialog() {
        navController.popBackStack()
    }

    override fun goToBuyEGiftCardFragment(
        orgId: String,
        merchantId: String,
        onPurchaseCompleted: () -> Unit
    ) {
        navController.navigate(
            R.id.goToBuyEGiftCardFragment, Bundle().apply {
                // These keys must match the argument names the gift card destination reads.
                putString("orgId", orgId)
                putString("merchantId", merchantId)
            }
        )
    }
}
