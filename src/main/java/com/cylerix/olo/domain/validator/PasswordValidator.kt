/*
 * Contract for deciding whether a password string meets requirements.
 */
package com.cylerix.olo.domain.validator

interface PasswordValidator {
    fun isValid(password: String): Boolean
}
