/*
 * Contract for a suspending step that unregisters this device from push notifications.
 */
package com.cylerix.olo.domain.messaging

interface UnregisterPushNotificationsUseCase {
    suspend fun run()
}
