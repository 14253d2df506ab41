/*
 * Parcelable customer address whose fields all have defaults, so Address() alone is valid;
 * toString skips blank parts, so a null or empty address2 leaves no stray comma.
 */
package com.cylerix.mobile.domain.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val tag: AddressTag? = null,
    val city: String = "",
    val countryCode: String = "",
    val provinceCode: String = "",
    val address1: String = "",
    val address2: String? = "",
    val zipCode: String = "",
    val isDefault: Boolean = false
) : Parcelable {
    // Joins the non-blank address parts with ", "
    override fun toString(): String =
        listOf(address1, address2, city, provinceCode, zipCode)
            .filter { !it.isNullOrBlank() }
            .joinToString()
}
