/*
 * Contract for a suspending logout action that returns nothing.
 */
package com.cylerix.olo.domain.auth

interface LogoutUseCase {
    suspend fun run()
}
