/*
 * Bundles one group's rows, its min and max, and done-button enablement.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple.model

data class SubItemMultipleChoiceViewState(
    val subItems: List<MultipleChoiceSubItemList>,
    val isDoneButtonEnabled: Boolean,
    val min: Int,
    val max: Int
)
