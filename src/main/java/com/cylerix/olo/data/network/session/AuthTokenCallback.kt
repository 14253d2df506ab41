/*
 * Bridges an AccountManager auth-token request to a suspended coroutine: a token resumes it with
 * the token string, an Intent means the user must sign in and is raised as AuthLoginException, and
 * anything else fails it.
 */
package com.cylerix.olo.data.network.session

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

class AuthTokenCallback(private val continuation: CancellableContinuation<Any?>) :
    AccountManagerCallback<Bundle> {

    override fun run(future: AccountManagerFuture<Bundle>) {
        try {
            val result = future.result
            // Only the keys are logged so the token never reaches the log
            Timber.d("Got token result %s", result.keySet())
            // The token is checked first, so a result holding both a token and an Intent counts as
            // success.
            if (result.containsKey(AccountManager.KEY_AUTHTOKEN)) {
                val authToken = result.getString(AccountManager.KEY_AUTHTOKEN)
                continuation.resume(authToken)
            } else if (result.containsKey(AccountManager.KEY_INTENT)) {
                // If the Intent is missing or not an Intent, !! or the cast throws and the catch
                // below resumes with that exception instead.
                continuation.resumeWithException(
                    AuthLoginException(
                        result.getParcelable<Parcelable>(
                            AccountManager.KEY_INTENT
                        )!! as Intent
                    )
                )
            } else {
                continuation.resumeWithException(AuthenticatorException("Couldn't get auth token"))
            }
        } catch (e: Exception) {
            Timber.e("Error getting auth token")
            continuation.resumeWithException(e)
        }

    }
}
