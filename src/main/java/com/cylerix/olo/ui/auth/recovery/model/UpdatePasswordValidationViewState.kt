/*
 * Immutable form snapshot whose defaults mean no error, not validated, button disabled and no
 * progress.
 */
package com.cylerix.olo.ui.auth.recovery.model

import androidx.annotation.StringRes

data class UpdatePasswordValidationViewState(
    @StringRes val passwordErrorRes: Int? = null,
    val passwordValidated: Boolean = false,
    val resetButtonEnabled: Boolean = false,
    val resetPasswordProgress: Boolean = false,
)
