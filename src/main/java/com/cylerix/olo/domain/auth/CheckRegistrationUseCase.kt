package com.cylerix.olo.domain.auth

/**
 * Use case for checking registration state for an email.
 */
interface CheckRegistrationUseCase {

    /**
     * Checks if an email already exists or not. Returns the registration state derived from the API response
     */
    suspend fun run(email: String) : RegistrationState
}
