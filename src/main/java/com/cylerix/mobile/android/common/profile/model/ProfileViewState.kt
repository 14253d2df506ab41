/*
 * Display data for a profile, carrying the birthday as preformatted text and as an optional date.
 */
package com.cylerix.mobile.android.common.profile.model

import com.cylerix.mobile.domain.customer.PhoneNumber

import java.time.LocalDate

data class ProfileViewState(
    val name: String,
    val email: String,
    val phone: PhoneNumber,
    val displayBirthday: String,
    val birthday: LocalDate?,
    val memberId: String,
    val imageUrl: String?,
)
