/*
 * Bridges an AccountManager account-removal callback to a suspended coroutine: it reads the
 * finished future and resumes the continuation with the KEY_BOOLEAN_RESULT flag, or with the
 * exception if reading the result fails.
 */
package com.cylerix.olo.data.network.session

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

 class AccountRemovalCallback(private val continuation: CancellableContinuation<Any?>) :
    AccountManagerCallback<Bundle> {
    override fun run(future: AccountManagerFuture<Bundle>) {
        try {
            val result = future.result
            // getBoolean yields false when the key is absent.
            continuation.resume(result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
        } catch (e: Exception) {
            Timber.e(e, "onFailure adding account")
            continuation.resumeWithException(e)
        }
    }

}
