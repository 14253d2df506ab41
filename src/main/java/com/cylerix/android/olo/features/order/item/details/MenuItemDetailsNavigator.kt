/*
 * Lists the navigation and dialog actions the item details screen can trigger: going back, error
 * and order-maximum dialogs, and opening single- or multiple-choice pickers for modifier and
 * sub-item groups.
 */
package com.cylerix.android.olo.features.order.item.details

import androidx.annotation.StringRes
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.SubItemGroup

interface MenuItemDetailsNavigator {
    fun goBack()
    fun showErrorDialog(message: String)
    /**
     * Same dialog as the text overload, but the message is given as a string resource id.
     */
    fun showErrorDialog(@StringRes messageId: Int)
    fun showOrderMaximumReachedDialog()

    fun goToSingleChoiceModifiers(modifierGroup: ModifierGroup)
    fun goToMultipleChoiceModifiers(modifierGroup: ModifierGroup)
    fun goToSingleChoiceSubItems(subItemGroup: SubItemGroup)
    fun goToMultipleChoiceSubItems(subItemGroup: SubItemGroup)
    fun goToSpecialRequest()
}
