/*
 * Declares Retrofit suspend endpoints that register a customer for push notifications and
 * unregister a device from them, with both ids placed in the URL path.
 */
package com.cylerix.olo.domain.messaging.rest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationRestService {

    /**
     * Has no return type, so callers get only completion or an exception.
     */
    @POST("/l2/customers/{customer_id}/register-push-notification")
    suspend fun registerPushNotification(
        @Path("customer_id") customerId: String,
        @Body requestBody: RegisterPushNotificationRequest
    )

    /**
     * Unregistration is a GET whose JSON body decodes to UnregisterPushNotificationResponse.
     */
    @GET("/l2/customers/{customer_id}/unregister-push-notification/{device_id}")
    suspend fun unregisterPushNotification(
        @Path("customer_id") customerId: String,
        @Path("device_id") deviceId: String
    ): UnregisterPushNotificationResponse
}
