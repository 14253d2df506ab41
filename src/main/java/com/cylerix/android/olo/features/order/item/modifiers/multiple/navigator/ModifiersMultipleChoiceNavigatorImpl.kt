/*
 * Moves between screens through the held NavController, either opening the options of one modifier
 * within its group or popping the back stack.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple.navigator

import androidx.navigation.NavController
import com.cylerix.android.olo.features.order.item.modifiers.single.ModifiersSingleChoiceFragmentDirections
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup

class ModifiersMultipleChoiceNavigatorImpl(val navController: NavController) {
    fun navigateToModifierOptions(modifier: Modifier, modifiersGroup: ModifierGroup) {
        // Passes both the modifier and its group as arguments of the generated action.
        navController.navigate(ModifiersSingleChoiceFragmentDirections.goToModifierOptions(modifier, modifiersGroup))
    }

    fun navigateBack() {
        navController.popBackStack()
    }
}
