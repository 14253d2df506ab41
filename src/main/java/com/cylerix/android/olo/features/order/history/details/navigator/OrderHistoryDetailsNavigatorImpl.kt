/*
 * Opens the bag through the NavController and delegates two reorder warning dialogs to a
 * ReorderNavigatorImpl built from the given dialog presenter.
 */
package com.cylerix.android.olo.features.order.history.details.navigator

import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.history.common.ReorderNavigatorImpl
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter

class OrderHistoryDetailsNavigatorImpl(
    private val navController: NavController,
    dialogMessagePresenter: DialogMessagePresenter
) : OrderHistoryDetailsNavigator {

    override fun navigateToBag() {
        // Navigates to R.id.goToBag with an empty Bundle and no navigation options.
        navController.navigate(R.id.goToBag, Bundle(), null)
    }

    /**
     * The presenter is a constructor parameter, not a property, so this delegate is the only thing
     * that keeps it.
     */
    private val reorderNavigator = ReorderNavigatorImpl(dialogMessagePresenter)

    /**
     * Passes onContinue on unchanged and returns whatever the delegate returns.
     */
    fun showReorderWarning(onContinue: () -> Unit) =
        reorderNavigator.showReorderWarning(onContinue)

    fun showReplaceItemsInBagWarning(onContinue: () -> Unit) =
        reorderNavigator.showReplaceItemsInBagWarning(onContinue)
}
