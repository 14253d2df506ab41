/*
 * Carries one named discount amount as a parcelable value with an id.
 */
package com.cylerix.mobile.domain.order

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(
    val id: String,
    val name: String,
    val amount: BigDecimal
) : Parcelable
