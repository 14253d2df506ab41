/*
 * Moves from the multiple-choice screen to a nested sub-item group screen, passing the menu item
 * and the group through generated navigation directions on the given controller.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple.navigator

import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.item.subitems.multiple.SubItemMultipleChoiceFragmentDirections
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup

class SubItemMultipleChoiceNavigatorImpl(val navController: NavController) {

    fun navigateToSubItemGroup(menuItem: MenuItem, subItemGroup: SubItemGroup) {
        navController.navigate(
            SubItemMultipleChoiceFragmentDirections.goToSubItemGroup(
                menuItem, subItemGroup
            )
        )
    }

}
