/*
 * Decides whether to show the password prompt and lets it be deferred.
 */
package com.cylerix.mobile.android.discovery.password

interface PasswordPromptVisibilityChecker {
    suspend fun shouldShow(): Boolean
    fun postpone()
}
