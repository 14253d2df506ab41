/*
 * Holds the option rows shown for one modifier; defaults to an empty list.
 */
package com.cylerix.android.olo.features.order.item.modifiers.options.model

import com.cylerix.android.olo.features.order.item.common.model.ChoiceAddonItemList

data class ModifierOptionsViewState(
    val options: List<ChoiceAddonItemList> = listOf()
)
