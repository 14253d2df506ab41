package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Domain model describing a group of modifiers.
 *
 * @property modifiers modifiers inside the group
 */
@Parcelize
data class ModifierGroup(
    val id: ModifierGroupId,
    val groupId: ModifierSpecialGroupId,
    val title: String,
    val isChoiceList: Boolean,
    val isWithDefaultModifier: Boolean,
    val min: Int,
    val max: Int,
    val position: Int,
    val modifiers: List<Modifier>,
) : Parcelable
