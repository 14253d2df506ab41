/*
 * Holds the guest customer form's display state. Each field has a nullable error resource paired
 * with a validated flag, and there are further flags for buttons, interactivity, sign-up
 * visibility, guest checkout and an existing account. All fields have defaults, so ViewState() is
 * the starting form.
 */
package com.cylerix.android.olo.features.checkout.customer

data class ViewState(
    val continueButtonEnabled: Boolean = true,
    val viewInteractive: Boolean = true,

    val firstNameErrorRes: Int? = null,
    val firstNameValidated: Boolean = false,

    val lastNameErrorRes: Int? = null,
    val lastNameValidated: Boolean = false,

    val emailErrorRes: Int? = null,
    val emailValidated: Boolean = false,

    val phoneNumberErrorRes: Int? = null,
    val phoneNumberValidated: Boolean = false,

    val signUpLayoutVisible: Boolean = true,

    val passwordErrorRes: Int? = null,
    val passwordValidated: Boolean = false,

    val allowGuestCheckout: Boolean = false,

    val accountAlreadyExists: Boolean = false
)
