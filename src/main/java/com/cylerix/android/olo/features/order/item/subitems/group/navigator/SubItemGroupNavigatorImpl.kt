/*
 * Moves the user from the sub item group screen to other screens through one NavController. Each
 * forward method puts a single SubItemGroup or ModifierGroup in a fresh Bundle under a fixed key
 * and fires a navigation action. It prefers Parcelable to Serializable and throws
 * UnsupportedOperationException before navigating if the type implements neither. Going back
 * either fires an action with an empty Bundle or pops the back stack.
 */
package com.cylerix.android.olo.features.order.item.subitems.group.navigator

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavController

import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.SubItemGroup

import java.io.Serializable

class SubItemGroupNavigatorImpl(val navController: NavController) {

    /**
     * The key string is how the receiving screen finds the value, so it must match that screen's
     * argument name.
     */
    fun navigateToMultipleChoiceSubItems(subItemGroup: SubItemGroup) {
        navController.navigate(
            R.id.goToMultipleChoiceSubItems, Bundle().apply {
                // Parcelable is tried first, so a class implementing both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putParcelable("subItemGroup", subItemGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putSerializable("subItemGroup", subItemGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Same pattern as the sub item methods, for modifier groups, under the key modifiersGroup.
     */
    fun navigateToMultipleChoiceModifiers(modifiersGroup: ModifierGroup) {
        navController.navigate(
            R.id.goToMultipleChoiceModifiers, Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putParcelable("modifiersGroup", modifiersGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putSerializable("modifiersGroup", modifiersGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Builds the same Bundle as navigateToMultipleChoiceSubItems; only the action id differs, and
     * it picks the single choice destination.
     */
    fun navigateToSingleChoiceSubItems(subItemGroup: SubItemGroup) {
        navController.navigate(
            R.id.goToSingleChoiceSubItems, Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putParcelable("subItemGroup", subItemGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putSerializable("subItemGroup", subItemGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    fun navigateToSingleChoiceModifiers(modifiersGroup: ModifierGroup) {
        navController.navigate(
            R.id.goToSingleChoiceModifiers, Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putParcelable("modifiersGroup", modifiersGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putSerializable("modifiersGroup", modifiersGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Goes back by firing an action rather than popping, and the empty Bundle sends no arguments.
     */
    fun navigateBackToMenuItemDetails() {
        navController.navigate(R.id.goBackToMenuItemDetails, Bundle())
    }

    /**
     * The Boolean results of popBackStack are ignored, so this method does not report whether both
     * pops happened.
     */
    fun navigateBackToSubItemGroup() {
        // pop two screens to get back to the sub item group
        repeat(2) { navController.popBackStack() }
    }
}
