/*
 * Holds one row of a multiple-choice sub-item list; the first fields are fixed at creation, while
 * the enablement and quantity fields stay mutable.
 */
package com.cylerix.android.olo.features.order.item.subitems.multiple.model

import java.math.BigDecimal

data class MultipleChoiceSubItemList(
    val id: String,
    val title: String,
    val pickedItems: String?,
    val hasElements: Boolean,
    val quantityOnHand: Int?,
    val isChecked: Boolean,
    val price: BigDecimal,
    val isSelected: Boolean,
    var isEnabled: Boolean,
    var quantity: Int,
    var isRemoveOneEnabled: Boolean,
    var isAddOneEnabled: Boolean
)
