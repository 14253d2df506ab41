/*
 * Contract for a suspending step that takes a poll token and returns nothing.
 */
package com.cylerix.olo.domain.auth

interface PasswordSetUpUseCase {
    suspend fun run(pollToken: String)
}
