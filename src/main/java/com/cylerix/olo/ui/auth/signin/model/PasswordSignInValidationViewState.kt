/*
 * Immutable screen state replaced through copy; defaults mean no error, login disabled and idle.
 */
package com.cylerix.olo.ui.auth.signin.model

import androidx.annotation.StringRes

data class PasswordSignInValidationViewState(
    @StringRes val passwordErrorRes: Int? = null,
    val passwordValidated: Boolean = false,
    val loginButtonEnabled: Boolean = false,
    val loginInProgress: Boolean = false
)
