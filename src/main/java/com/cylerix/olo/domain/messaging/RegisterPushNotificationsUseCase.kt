/*
 * Contract for a suspending step that registers this device for push notifications.
 */
package com.cylerix.olo.domain.messaging

interface RegisterPushNotificationsUseCase {
    suspend fun run()
}
