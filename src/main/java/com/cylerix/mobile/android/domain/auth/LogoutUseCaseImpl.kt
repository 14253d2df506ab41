/*
 * Logs the user out in three steps: it tries to unregister push notifications, clears the stored
 * session, then wipes all local database tables on the IO dispatcher. A failed unregistration is
 * only logged as a warning, so the session and data are still cleared.
 */
package com.cylerix.mobile.android.domain.auth

import com.cylerix.mobile.android.persistence.AppDatabase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.domain.auth.LogoutUseCase
import com.cylerix.olo.domain.messaging.UnregisterPushNotificationsUseCase
import kotlinx.coroutines.withContext
import timber.log.Timber

class LogoutUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val appDatabase: AppDatabase,
    private val unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val dispatcherProvider: DispatcherProvider
) : LogoutUseCase {

    override suspend fun run() {
        // Unregistration runs before the session is cleared, and its exception is swallowed so the
        // local sign-out always continues.
        try {
            unregisterPushNotificationsUseCase.run()
        } catch (e: Exception) {
            Timber.w(e, "Couldn't unregister from push notifications during logout")
        }
        sessionRepository.clearSession()
        // The table wipe is blocking work, so it is moved to the IO dispatcher.
        withContext(dispatcherProvider.io) {
            appDatabase.clearAllTables()
            Timber.d("Cleared database")
        }
    }
}
