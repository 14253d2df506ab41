package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for modifier groups.
 */
@Parcelize
data class ModifierGroupId(val value: String) : Parcelable
