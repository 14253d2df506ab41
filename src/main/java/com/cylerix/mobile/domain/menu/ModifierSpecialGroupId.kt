package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for special modifier groups.
 */
@Parcelize
data class ModifierSpecialGroupId(val value: String) : Parcelable
