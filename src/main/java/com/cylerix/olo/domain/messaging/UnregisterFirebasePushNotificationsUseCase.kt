/*
 * Unregisters the current customer's push token by loading the customer, awaiting the Firebase
 * token and asking the REST service to drop that token for the customer's id, then logging the
 * outcome.
 */
package com.cylerix.olo.domain.messaging

import com.google.firebase.iid.FirebaseInstanceId
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.olo.domain.messaging.rest.PushNotificationRestService
import org.koin.core.component.KoinComponent
import timber.log.Timber

class UnregisterFirebasePushNotificationsUseCase(
    val customerRepository: CustomerRepository,
    val pushNotificationRestService: PushNotificationRestService
) : UnregisterPushNotificationsUseCase, KoinComponent {
    override suspend fun run() {
        val customer = customerRepository.getCurrentCustomer() ?: return
        val result = FirebaseInstanceId.getInstance().suspendingGetInstanceId()
        val response =
            pushNotificationRestService.unregisterPushNotification(customer.id, result.token)

        // Only a success value of exactly 1 counts as unregistered; any other value is just
        // logged, not thrown.
        if (response.success == 1) {
            Timber.d("Unregistered for push notifications")
        } else {
            Timber.d("Failed to unregister for push notifications")
        }
    }
}
