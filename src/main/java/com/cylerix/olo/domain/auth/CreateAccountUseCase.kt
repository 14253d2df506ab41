package com.cylerix.olo.domain.auth

/**
 * Use case for creating an account.
 */
interface CreateAccountUseCase {

    /**
     * Creates an account based on the credentials passed in. On successful creation, the app is logged in
     */
    suspend fun run(credentials: Credentials)
}
