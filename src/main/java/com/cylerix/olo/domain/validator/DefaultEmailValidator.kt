package com.cylerix.olo.domain.validator

import android.util.Patterns

class DefaultEmailValidator : EmailValidator {

    override fun isValid(email: String): Boolean {
        // The whole text must be one address, e.g. "name@example.com"; surrounding spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
