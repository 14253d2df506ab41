package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for modifier options.
 */
@Parcelize
data class ModifierOptionId(val value: String) : Parcelable
