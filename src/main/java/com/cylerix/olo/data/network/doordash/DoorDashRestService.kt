/*
 * Retrofit interface for three DoorDash delivery calls, each a suspending POST that takes the
 * Authorization header value and a JSON body. Results come wrapped in Response, so non-2xx
 * statuses return instead of throwing, and callers read errorBody, for example through
 * DoorDashErrorParser.
 */
package com.cylerix.olo.data.network.doordash

import com.cylerix.olo.data.network.doordash.model.DoorDashCreateDeliveryRequest
import com.cylerix.olo.data.network.doordash.model.DoorDashCreateDeliveryResponse
import com.cylerix.olo.data.network.doordash.model.DoorDashEstimateRequest
import com.cylerix.olo.data.network.doordash.model.DoorDashEstimateResponse
import com.cylerix.olo.data.network.doordash.model.DoorDashValidateOrderRequest
import com.cylerix.olo.data.network.doordash.model.DoorDashValidateOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DoorDashRestService {

    /**
     * The leading slash resolves each path from the host root of the base URL and drops any path
     * the base URL has.
     */
    @POST("/api/v1/deliveries/")
    suspend fun createDelivery(
        @Header("Authorization") authHeader: String,
        @Body request: DoorDashCreateDeliveryRequest
    ): Response<DoorDashCreateDeliveryResponse>

    /**
     * pickup_now and same_day are sent as true or false query parameters along with the JSON body.
     */
    @POST("/api/v1/deliveries/estimate")
    suspend fun estimate(
        @Header("Authorization") authHeader: String,
        @Query("pickup_now") pickupNow: Boolean,
        @Query("same_day") sameDay: Boolean,
        @Body request: DoorDashEstimateRequest
    ): Response<DoorDashEstimateResponse>

    @POST("/api/v1/deliveries/validate")
    suspend fun validateOrder(
        @Header("Authorization") authHeader: String,
        @Body request: DoorDashValidateOrderRequest
    ): Response<DoorDashValidateOrderResponse>
}
