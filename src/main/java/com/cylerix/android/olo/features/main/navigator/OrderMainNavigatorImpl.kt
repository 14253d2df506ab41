/*
 * Implements the navigator on a NavController, popping back to the splash destination either right
 * away or through the expired-order dialog's callback.
 */
package com.cylerix.android.olo.features.main.navigator

import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class OrderMainNavigatorImpl constructor(
    private val navController: NavController,
    private val dialogMessagePresenter: DialogMessagePresenter
) : OrderMainNavigator {

    override fun goBackToSplash() {
        // Passing false leaves splash itself on the back stack, so it becomes the visible screen.
        navController.popBackStack(R.id.splash, false)
    }

    override fun showOrderExpired() {
        // The trailing lambda does the same splash pop, run whenever the presenter invokes it.
        dialogMessagePresenter.showMessage(
            R.string.your_order_has_expired,
            R.string.online_ordering_not_available,
            R.string.ok,
            0,
            { navController.popBackStack(R.id.splash, false) }
        )
    }
}
