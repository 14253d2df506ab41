/*
 * Wraps a NavController to leave the modifier options screen, either by popping one back-stack
 * entry or by following one of two destination actions with an empty Bundle and no navigation
 * options.
 */
package com.cylerix.android.olo.features.order.item.modifiers.options.navigator

import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.mobile.android.R

class ModifierOptionsNavigatorImpl(val navController: NavController) {

    fun navigateBack() {
        navController.popBackStack()
    }

    fun navigateBackToMenuItemDetails() {
        navController.navigate(R.id.goBackToMenuItemDetails, Bundle(), null)
    }

    fun navigateBackToSubItemGroup() {
        navController.navigate(R.id.goBackToSubItemGroup, Bundle(), null)
    }
}
