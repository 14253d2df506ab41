package com.cylerix.olo.data.network.session

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.cylerix.android.olo.toObject
import com.cylerix.mobile_backend_client.android.CustomerSession
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the account manager for the account's auth token and decodes it into the session that
 * earlier app versions stored there (Base64 of the Java-serialized [CustomerSession]).
 */
suspend fun AccountManager.suspendingGetAuthToken(
    account: Account,
    authTokenType: String,
    options: Bundle?,
    notifyAuthFailure: Boolean,
    handler: Handler?
): CustomerSession {
    val authToken = suspendCancellableCoroutine<Any?> { continuation ->
        getAuthToken(account, authTokenType, options, notifyAuthFailure, AuthTokenCallback(continuation), handler)
    }
    return (authToken as String?).toObject<CustomerSession>()
        ?: throw AuthenticatorException("Couldn't get auth token")
}

/**
 * Removes the account from the account manager; resumes with whether it was removed.
 */
suspend fun AccountManager.suspendingRemoveAccount(
    account: Account,
    activity: Activity?,
    handler: Handler?
): Any? = suspendCancellableCoroutine { continuation ->
    removeAccount(account, activity, AccountRemovalCallback(continuation), handler)
}
