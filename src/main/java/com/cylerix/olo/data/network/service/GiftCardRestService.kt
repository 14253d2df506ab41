/*
 * Fetches a gift card's balance; the leading slash resolves the path from the host root, and a
 * null orgId drops the orgid query parameter.
 */
package com.cylerix.olo.data.network.service

import com.cylerix.olo.data.network.model.payment.GiftCardBalanceResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GiftCardRestService {

    @GET("/api/v1/public/giftcard/{card_number}/balance")
    suspend fun getGiftCardBalance(
        @Path("card_number") giftCardNumber: String,
        @Query("orgid") orgId: String?
    ): GiftCardBalanceResponse
}
