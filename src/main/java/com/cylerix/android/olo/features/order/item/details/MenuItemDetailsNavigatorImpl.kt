/*
 * Carries out item details navigation by sending screen moves to a NavController and error text to
 * a DialogMessagePresenter. Each group route wraps its group in a fresh Bundle under a fixed key
 * and navigates by an action id. Parcelable is tried before Serializable in every group route.
 */
package com.cylerix.android.olo.features.order.item.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.SubItemGroup
import java.io.Serializable

class MenuItemDetailsNavigatorImpl(
    private val navController: NavController,
    private val dialogMessagePresenter: DialogMessagePresenter
) : MenuItemDetailsNavigator {
    override fun goBack() {
        navController.popBackStack()
    }

    /**
     * The title is the empty_string resource and the only button uses the ok label. The overload
     * below differs only in taking a resource id.
     */
    override fun showErrorDialog(message: String) {
        dialogMessagePresenter.showMessage(R.string.empty_string, message, R.string.ok)
    }

    override fun showErrorDialog(messageId: Int) {
        dialogMessagePresenter.showMessage(R.string.empty_string, messageId, R.string.ok)
    }

    /**
     * This dialog is opened as a navigation destination, not through the presenter, and gets no
     * arguments.
     */
    override fun showOrderMaximumReachedDialog() {
        navController.navigate(R.id.showOrderMaximumReachedDialog, Bundle())
    }

    override fun goToSingleChoiceModifiers(modifierGroup: ModifierGroup) {
        navController.navigate(
            R.id.goToSingleChoiceModifiers,
            Bundle().apply {
                // The check is on the declared class, so it comes out the same on every call. When
                // the class is both Parcelable and Serializable, Parcelable is used.
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putParcelable("modifiersGroup", modifierGroup)
                } else if (Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    // The cast is needed because putSerializable takes a Serializable while the
                    // parameter is typed as ModifierGroup.
                    putSerializable("modifiersGroup", modifierGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Builds the same Bundle under the same modifiersGroup key as the single-choice route; only
     * the action id differs.
     */
    override fun goToMultipleChoiceModifiers(modifierGroup: ModifierGroup) {
        navController.navigate(
            R.id.goToMultipleChoiceModifiers,
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putParcelable("modifiersGroup", modifierGroup)
                } else if (Serializable::class.java.isAssignableFrom(ModifierGroup::class.java)) {
                    putSerializable("modifiersGroup", modifierGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(ModifierGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Sub-item routes store the group under subItemGroup rather than modifiersGroup.
     */
    override fun goToSingleChoiceSubItems(subItemGroup: SubItemGroup) {
        navController.navigate(
            R.id.goToSingleChoiceSubItems,
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putParcelable("subItemGroup", subItemGroup)
                } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putSerializable("subItemGroup", subItemGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    /**
     * Mirrors the single-choice sub-item route with a different action id.
     */
    override fun goToMultipleChoiceSubItems(subItemGroup: SubItemGroup) {
        navController.navigate(
            R.id.goToMultipleChoiceSubItems,
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putParcelable("subItemGroup", subItemGroup)
                } else if (Serializable::class.java.isAssignableFrom(SubItemGroup::class.java)) {
                    putSerializable("subItemGroup", subItemGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(SubItemGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        )
    }

    override fun goToSpecialRequest() {
        // The Bundle is empty, so the destination receives no arguments from this call.
        navController.navigate(
            R.id.goToSpecialRequest,
            Bundle().apply {
            }
        )
    }
}
