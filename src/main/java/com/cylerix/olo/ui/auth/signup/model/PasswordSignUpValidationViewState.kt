/*
 * Immutable snapshot of the password sign-up screen, replaced via copy on every change.
 */
package com.cylerix.olo.ui.auth.signup.model

import androidx.annotation.StringRes

data class PasswordSignUpValidationViewState(
    @StringRes val passwordErrorRes: Int? = null,
    val passwordValidated: Boolean = false,
    val loginButtonEnabled: Boolean = false,
    val loginInProgress: Boolean = false
)
