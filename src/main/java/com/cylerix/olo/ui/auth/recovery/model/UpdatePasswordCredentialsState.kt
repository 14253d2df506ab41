/*
 * Immutable password draft that starts empty until a new copy replaces it.
 */
package com.cylerix.olo.ui.auth.recovery.model

data class UpdatePasswordCredentialsState(val password: String = "")
