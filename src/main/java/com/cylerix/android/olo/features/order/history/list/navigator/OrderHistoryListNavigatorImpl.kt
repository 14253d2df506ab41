/*
 * Implements the list navigator on a NavController and adds opening an order's details plus two
 * warning dialogs. Each navigation call passes an explicit argument Bundle and null nav options.
 * The warnings go to a reorder navigator built from the given dialog presenter, which receives the
 * onContinue callback unchanged.
 */
package com.cylerix.android.olo.features.order.history.list.navigator

import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.history.common.ReorderNavigatorImpl
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class OrderHistoryListNavigatorImpl(
    private val navController: NavController,
    dialogMessagePresenter: DialogMessagePresenter,
) : OrderHistoryListNavigator {

    private val reorderNavigator = ReorderNavigatorImpl(dialogMessagePresenter)

    override fun navigateToBag() {
        navController.navigate(
            R.id.goToBag,
            Bundle(),
            null
        )
    }

    fun navigateToOrderDetails(orderId: String) {
        navController.navigate(
            R.id.goToOrderHistoryDetails,
            Bundle().apply { putString("orderId", orderId) },
            null
        )
    }

    fun showReorderWarning(onContinue: () -> Unit) {
        reorderNavigator.showReorderWarning(onContinue)
    }

    fun showReplaceItemsInBagWarning(onContinue: () -> Unit) {
        reorderNavigator.showReplaceItemsInBagWarning(onContinue)
    }
}
