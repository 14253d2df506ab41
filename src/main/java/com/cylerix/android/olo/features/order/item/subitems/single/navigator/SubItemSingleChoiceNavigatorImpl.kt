/*
 * Wraps a NavController to leave the single-choice screen or open a sub-item group's screen.
 */
package com.cylerix.android.olo.features.order.item.subitems.single.navigator

import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.item.subitems.single.SubItemSingleChoiceFragmentDirections
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup

class SubItemSingleChoiceNavigatorImpl(val navController: NavController) {

    fun navigateBack() {
        // Pops a single destination and ignores the result that says whether anything was popped.
        navController.popBackStack()
    }

    /**
     * The argument types are checked only when the NavController reads the arguments, so an
     * unsupported type fails here.
     */
    fun navigateToSubItemGroup(menuItem: MenuItem, subItemGroup: SubItemGroup) {
        navController.navigate(
            SubItemSingleChoiceFragmentDirections.GoToSubItemGroup(
                menuItem,
                subItemGroup
            )
        )
    }
}
