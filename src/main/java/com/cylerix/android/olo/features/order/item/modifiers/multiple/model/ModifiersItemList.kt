/*
 * Describes the row kinds of a modifier list: a min/max heading, selectable multiple-choice
 * modifiers, a numbered heading and default modifiers.
 */
package com.cylerix.android.olo.features.order.item.modifiers.multiple.model

import com.cylerix.mobile.domain.menu.ModifierId
import java.math.BigDecimal

/**
 * Each row carries an id; both modifier kinds take it from modifierId.value, so one modifier shown
 * in either form gets the same id.
 */
sealed class ModifiersItemList(open val id: String) {
    data class MultipleChoiceTitle(
        val min: Int,
        val max: Int
    ): ModifiersItemList(id = "MULTIPLE_MODIFIER_TEXT_ID")

    data class MultipleChoiceModifier(
        val modifierId: ModifierId,
        val title: String,
        val pickedOption: String?,
        val price: BigDecimal?,
        val hasElements: Boolean,
        val isSelected: Boolean,
        val isEnabled: Boolean
    ): ModifiersItemList(id = modifierId.value)

    data class DefaultModifierTitle(
        val title: Int
    ): ModifiersItemList(id = title.toString())

    data class DefaultModifier(
        val modifierId: ModifierId,
        val title: String,
        val pickedOption: String?,
        val price: BigDecimal?,
        val editable: Boolean
    ): ModifiersItemList(id = modifierId.value)
}
