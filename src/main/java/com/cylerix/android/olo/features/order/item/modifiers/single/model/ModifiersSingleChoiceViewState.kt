/*
 * Holds the rows the single-choice modifier screen shows; it is empty by default.
 */
package com.cylerix.android.olo.features.order.item.modifiers.single.model

import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList

data class ModifiersSingleChoiceViewState(
    val modifiers: List<ChoiceAddonItemList> = emptyList(),
)
