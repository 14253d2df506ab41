package com.cylerix.mobile.domain.menu

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Domain model describing modifier choice option.
 */
@Parcelize
data class ModifierOption(
    val id: ModifierOptionId,
    val title: String,
    val price: BigDecimal,
    val isDefault: Boolean,
) : Parcelable
