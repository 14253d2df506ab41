/*
 * Registers Koin factories for a Retrofit client of the push-notification REST service and for the
 * use cases that register and unregister push notifications through it. All three are factory
 * bindings, so each injection builds a new instance, including a newly built Retrofit client.
 */
package com.cylerix.olo.di

import com.cylerix.android.olo.di.NetworkQualifiers
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.olo.domain.messaging.RegisterFirebasePushNotificationsUseCase
import com.cylerix.olo.domain.messaging.RegisterPushNotificationsUseCase
import com.cylerix.olo.domain.messaging.UnregisterFirebasePushNotificationsUseCase
import com.cylerix.olo.domain.messaging.UnregisterPushNotificationsUseCase
import com.cylerix.olo.domain.messaging.rest.PushNotificationRestService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val messagingModule = module {
    factory<PushNotificationRestService> {
        // Uses the authenticated HTTP client, the environment's mobile backend URL and the
        // container's Moshi instance.
        Retrofit.Builder()
                .client(get(NetworkQualifiers.authenticatedHttpClient))
                .baseUrl(get<EnvironmentConfig>().endpoints.mobileBackendUrl)
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
                .create(PushNotificationRestService::class.java)
    }
    // Binds the Firebase implementation to the register interface, with device info in addition to
    // the customer repository and REST service.
    factory<RegisterPushNotificationsUseCase> {
        RegisterFirebasePushNotificationsUseCase(
                customerRepository = get(),
                pushNotificationRestService = get(),
                deviceInfo = get()
        )
    }
    // Unregistering needs only the customer repository and the REST service.
    factory<UnregisterPushNotificationsUseCase> {
        UnregisterFirebasePushNotificationsUseCase(
                customerRepository = get(),
                pushNotificationRestService = get()
        )
    }
}
