/*
 * Contract for checking whether an email string is acceptable.
 */
package com.cylerix.olo.domain.validator

interface EmailValidator {
    fun isValid(email: String): Boolean
}
