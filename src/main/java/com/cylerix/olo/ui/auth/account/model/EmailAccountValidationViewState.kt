/*
 * Email screen UI state: emailErrorRes is a string resource id, and null means no error.
 */
package com.cylerix.olo.ui.auth.account.model

import androidx.annotation.StringRes

data class EmailAccountValidationViewState(
    @StringRes val emailErrorRes: Int? = null,
    val emailValidated: Boolean = false,
    val continueButtonEnabled: Boolean = false,
    val accountCheckInProgress: Boolean = false,
)
