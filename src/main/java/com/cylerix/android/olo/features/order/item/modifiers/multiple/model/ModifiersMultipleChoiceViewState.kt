/*
 * Holds the rows to show, the min and max picks, and whether Done is enabled.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple.model

data class ModifiersMultipleChoiceViewState(
    val modifiers: List<ModifiersItemList>,
    val isDoneButtonEnabled: Boolean,
    val min: Int,
    val max: Int
)
