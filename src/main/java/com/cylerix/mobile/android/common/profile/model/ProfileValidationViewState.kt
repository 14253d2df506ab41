package com.cylerix.mobile.android.common.profile.model

import androidx.annotation.StringRes

import com.cylerix.mobile.android.R

/**
 * Holds important pieces of state to be able to handle validations and errors in the UI
 */
data class ProfileValidationViewState(
    @StringRes val phoneErrorRes: Int? = null,
    @StringRes val birthdayErrorRes: Int? = null,
    val birthdayEnabled: Boolean = false,
    @StringRes val birthdayHelperTextRes: Int = R.string.profile_birthday_rationale,
    val saveButtonEnabled: Boolean = false,
)
