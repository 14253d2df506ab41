/*
 * Holds the draft password typed in the setup form, empty by default.
 */
package com.cylerix.mobile.android.auth.newpassword.model

data class PasswordSetupCredentialsState(
    val password: String = "",
)
