/*
 * Persists the customer id, session id and secret in a PreferenceStore and publishes the current
 * session through a StateFlow. A cached AtomicBoolean answers hasSession without reading storage;
 * storeSession and clearSession update storage, then the cache, then the flow.
 */
package com.cylerix.olo.data.repository

import com.cylerix.mobile.domain.session.Session
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.olo.data.persistant.preference.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PreferenceStoreSessionRepository(
    private val preferenceStore: PreferenceStore
) : SessionRepository {

    /**
     * Both fields read storage once at construction, so changes made to the store by other code
     * show up only after the next storeSession or clearSession.
     */
    private val sessionFlow = MutableStateFlow(getSession())
    private val hasSessionCache = AtomicBoolean(getSession() != null)

    override fun getSession(): Session? {
        return when {
            // Only the customer id decides whether a session exists; if it is present but the
            // session id or secret is missing, requireNotNull throws IllegalArgumentException.
            preferenceStore.hasStoredValue(KEY_CUSTOMER_ID) -> {
                Session(
                    requireNotNull(preferenceStore.getString(KEY_CUSTOMER_ID)),
                    requireNotNull(preferenceStore.getString(KEY_SESSION_ID)),
                    requireNotNull(preferenceStore.getString(KEY_SESSION_SECRET))
                )
            }
            else -> null
        }
    }

    override fun hasSession(): Boolean {
        return hasSessionCache.get()
    }

    override fun clearSession() {
        // Wipes every preference in the store, not just the three session keys.
        preferenceStore.clearAllPreferences()
        hasSessionCache.set(false)

        // With the customer id gone, getSession returns null, so the flow holds null.
        sessionFlow.value = getSession()
    }

    override fun storeSession(session: Session) {
        preferenceStore.apply {
            setString(KEY_CUSTOMER_ID, session.customerId)
            setString(KEY_SESSION_ID, session.sessionId)
            setString(KEY_SESSION_SECRET, session.sessionSecret)
        }

        hasSessionCache.set(true)
        sessionFlow.value = getSession()
    }

    override fun sessionChangesFlow(): Flow<Session?> {
        return sessionFlow
    }

    companion object {

        private const val KEY_CUSTOMER_ID = "customer-id"
        private const val KEY_SESSION_ID = "session-id"
        private const val KEY_SESSION_SECRET = "session-secret"

    }

}
