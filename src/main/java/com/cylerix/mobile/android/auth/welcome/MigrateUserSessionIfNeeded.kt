package com.cylerix.mobile.android.auth.welcome

import android.accounts.Account
import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile_backend_client.android.CustomerSession
import com.cylerix.olo.data.network.session.suspendingGetAuthToken
import com.cylerix.olo.data.network.session.suspendingRemoveAccount
import kotlin.text.Charsets
import timber.log.Timber

/**
 * In previous versions of the app, user was considered authenticated
 * if [AccountManager] contained an account with type = "com.cylerix.mobile.android".
 * Now we use [com.cylerix.mobile.domain.session.SessionRepository] instead,
 * so we should migrate user's account if there is one.
 */
internal suspend fun WelcomeViewModel.migrateUserSessionIfNeeded() {
    // Any failure is only logged, so the welcome flow continues with no migrated session.
    try {
        // Without a current customer, AccountManager is never touched.
        val customer = customerRepository.getCurrentCustomer() ?: run {
            Timber.d("No session to be migrated")
            return
        }

        val accountType = "com.cylerix.mobile.android"

        val oldSession: CustomerSession =
            Account(customer.email, accountType)
                .let { account ->
                    accountManager.suspendingGetAuthToken(account, "CUSTOMER_FULL_ACCESS", null, false, null)
                }

        val newSession = Session(
            customerId = customer.id,
            sessionId = oldSession.sessionId,
            sessionSecret = oldSession.signingKey.encoded.toString(Charsets.UTF_8)
        )

        // The new session is stored before the old account is removed. If storing fails, the
        // account stays, so a later run can retry the migration.
        sessionRepository.storeSession(newSession)

        Timber.d("Migrated session from previous app version")

        accountManager.suspendingRemoveAccount(Account(customer.email, accountType), null, null)

        Timber.d("Removed ${customer.email} account from AccountManager")
    } catch (ex: Exception) {
        Timber.e(ex, "Could not migrate user session")
    }
}
