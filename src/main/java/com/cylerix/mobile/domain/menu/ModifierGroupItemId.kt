package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for modifier group items.
 */
@Parcelize
data class ModifierGroupItemId(val value: String) : Parcelable
