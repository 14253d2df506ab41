package com.cylerix.android.olo.features.order.item.common.model

import java.math.BigDecimal

/**
 * One row of a single-choice list (modifiers, modifier options or sub-items). Rows are diffed by
 * id; pickedItems is the text of the choices made inside the row, and hasElements shows the
 * forward arrow of a row that opens a further screen.
 */
data class ChoiceAddonItemList(
    val id: String,
    val title: String,
    val pickedItems: String? = null,
    val price: BigDecimal?,
    val hasElements: Boolean = false,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
