/*
 * Declares Retrofit loyalty endpoints: one looks a customer up by email and merchant, and the
 * nested one joins a customer to a merchant by ids in the URL path.
 */
package com.cylerix.olo.data.network.loyalty

import com.cylerix.olo.data.network.loyalty.model.GetLoyaltyInfoRequest
import com.cylerix.olo.data.network.loyalty.model.GetLoyaltyInfoResponse
import com.cylerix.olo.data.network.loyalty.model.JoinMerchantRequest
import com.cylerix.olo.data.network.loyalty.model.JoinMerchantResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyRestService {

    @POST("/l4/customers/merchant-loyalty-info")
    suspend fun getLoyaltyInfo(
        @Body requestBody: GetLoyaltyInfoRequest
    ): Response<GetLoyaltyInfoResponse>

    interface Auth {
        // Unlike getLoyaltyInfo, this returns the body itself, so Retrofit throws HttpException on
        // a non-2xx status rather than exposing a Response.
        @POST("/l4/customers/{customer_id}/join-merchant/{merchant_id}")
        suspend fun joinMerchant(
            @Path("customer_id") customerId: String,
            @Path("merchant_id") merchantId: String,
            @Body requestBody: JoinMerchantRequest
        ): JoinMerchantResponse
    }
}
