package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for modifiers.
 */
@Parcelize
data class ModifierId(val value: String) : Parcelable
