/*
 * Immutable snapshot of the contact form: each of the four fields has an optional error string
 * resource and a validated flag, starting null and false, while the continue button and
 * interactivity start enabled.
 */
package com.cylerix.android.olo.features.checkout.contact

import androidx.annotation.StringRes

data class ViewState(
    val continueButtonEnabled: Boolean = true,
    val viewInteractive: Boolean = true,
    @StringRes val firstNameErrorRes: Int? = null,
    val firstNameValidated: Boolean = false,
    @StringRes val lastNameErrorRes: Int? = null,
    val lastNameValidated: Boolean = false,
    @StringRes val emailErrorRes: Int? = null,
    val emailValidated: Boolean = false,
    @StringRes val phoneNumberErrorRes: Int? = null,
    val phoneNumberValidated: Boolean = false
)
