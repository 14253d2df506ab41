/*
 * Accepts passwords of eight or more UTF-16 chars; content unchecked.
 */
package com.cylerix.olo.domain.validator

class DefaultPasswordValidator : PasswordValidator {

    override fun isValid(password: String): Boolean {
        return password.length >= 8
    }
}
