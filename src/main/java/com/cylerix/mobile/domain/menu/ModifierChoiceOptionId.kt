package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Identifier value object for modifier choice options.
 */
@Parcelize
data class ModifierChoiceOptionId(val value: String) : Parcelable
