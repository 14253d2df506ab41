/*
 * Registers the current customer's device for push notifications by loading the customer, awaiting
 * the Firebase instance id and token, and packing them with device details into a request posted
 * under the customer's id. Nothing is sent when the repository returns no current customer.
 */
package com.cylerix.olo.domain.messaging

import com.google.firebase.iid.FirebaseInstanceId
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.DeviceInfo
import com.cylerix.olo.domain.messaging.rest.PushNotificationRestService
import com.cylerix.olo.domain.messaging.rest.RegisterPushNotificationRequest
import timber.log.Timber

class RegisterFirebasePushNotificationsUseCase(
    val customerRepository: CustomerRepository,
    val pushNotificationRestService: PushNotificationRestService,
    val deviceInfo: DeviceInfo
) : RegisterPushNotificationsUseCase {
    override suspend fun run() {
        val customer = customerRepository.getCurrentCustomer() ?: return
        Timber.d("Getting instanceId")
        // Suspends until Firebase answers; a failed task cancels this coroutine, so the request
        // below is never built or sent.
        val result = FirebaseInstanceId.getInstance().suspendingGetInstanceId()
        val request = RegisterPushNotificationRequest(
            result.id,
            deviceInfo.name,
            deviceInfo.platform,
            deviceInfo.version,
            deviceInfo.os,
            result.token,
            deviceInfo.locale
        )
        pushNotificationRestService.registerPushNotification(
            customer.id,
            request
        )
        Timber.d("Registered for push notifications")
    }
}
