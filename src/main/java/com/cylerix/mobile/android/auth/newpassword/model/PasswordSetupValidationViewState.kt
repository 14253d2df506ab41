/*
 * Describes the setup form: an optional error string resource, validation and button flags, and
 * whether an update is running.
 */
package com.cylerix.mobile.android.auth.newpassword.model

import androidx.annotation.StringRes

data class PasswordSetupValidationViewState(
    @StringRes val passwordErrorRes: Int? = null,
    val passwordValidated: Boolean = false,
    val resetButtonEnabled: Boolean = false,
    val resetPasswordProgress: Boolean = false,
)
