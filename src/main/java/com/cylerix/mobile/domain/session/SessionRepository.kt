/*
 * Contract for storing, clearing and reading the current session, plus a Flow of it that is null
 * when absent.
 */
package com.cylerix.mobile.domain.session

import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    fun storeSession(newSession: Session)

    fun clearSession()

    fun getSession(): Session?

    fun hasSession(): Boolean

    fun sessionChangesFlow(): Flow<Session?>
}
