/*
 * Contract to request a password reset for an email and locale, returning a string.
 */
package com.cylerix.olo.domain.auth

import java.util.Locale

interface PasswordResetUseCase {
    suspend fun run(email: String, locale: Locale): String
}
