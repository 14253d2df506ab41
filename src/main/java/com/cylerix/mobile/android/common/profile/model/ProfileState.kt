package com.cylerix.mobile.android.common.profile.model

import java.time.LocalDate

/**
 * Holds all the mutable fields that represent the state of the profile in the form
 */
data class ProfileState(
    val name: String,
    val phonePrefix: String,
    val phone: String,
    val birthday: LocalDate?,
)
