/*
 * Wraps a NavController so the single-choice modifier screen can go back one step or open the
 * options of one modifier, passing the modifier and its group along.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single.navigator

import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.item.modifiers.single.ModifiersSingleChoiceFragmentDirections
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup

class ModifiersSingleChoiceNavigatorImpl(
    private val navController: NavController
) {

    fun navigateBack() {
        // popBackStack returns a Boolean telling whether anything was popped; the result is
        // ignored here.
        navController.popBackStack()
    }

    fun navigateToModifierOptions(
        modifier: Modifier,
        modifiersGroup: ModifierGroup,
    ) {
        navController.navigate(
            ModifiersSingleChoiceFragmentDirections.GoToModifierOptions(
                modifier,
                modifiersGroup,
            )
        )
    }
}
