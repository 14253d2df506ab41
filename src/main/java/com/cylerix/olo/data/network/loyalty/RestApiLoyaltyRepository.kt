/*
 * Implements LoyaltyRepository over LoyaltyRestService, turning either endpoint's response into a
 * CustomerLoyaltyInfo with deals mapped to domain objects and rewards sorted cheapest first. The
 * id-based lookup goes through the join-merchant call. The email lookup goes through the info call
 * and turns a 403 or a missing body into LoyaltyException.
 */
package com.cylerix.olo.data.network.loyalty

import com.cylerix.mobile.domain.loyalty.CustomerLoyaltyInfo
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.loyalty.Reward
import com.cylerix.mobile.domain.usecase.order.loyalty.LoyaltyException
import com.cylerix.olo.data.network.loyalty.model.GetLoyaltyInfoRequest
import com.cylerix.olo.data.network.loyalty.model.JoinMerchantRequest
import java.net.HttpURLConnection
import com.cylerix.android.olo.toDomain

class RestApiLoyaltyRepository(
    private val restService: LoyaltyRestService,
    private val authRestService: LoyaltyRestService.Auth
) : LoyaltyRepository {

    override suspend fun getLoyaltyInfo(
        customerId: String,
        merchantId: String
    ): CustomerLoyaltyInfo {
        // Loyalty info by id comes from the join-merchant response, and a failed call surfaces as
        // Retrofit's HttpException, not LoyaltyException.
        val response = authRestService.joinMerchant(
            customerId = customerId,
            merchantId = merchantId,
            requestBody = JoinMerchantRequest(false)
        )

        return with(response) {
            CustomerLoyaltyInfo(
                customerId = customerId,
                spotsBalance = availableSpots.toInt(),
                deals = deals.values.map { it.toDomain() },
                rewards = rewards.values
                    .map { Reward(it.promotionId, it.promotionName, it.spotsToRedeem) }
                    .sortedBy { it.spotsToRedeem },
            )
        }
    }

    override suspend fun getLoyaltyInfoUsingEmail(email: String, merchantId: String): CustomerLoyaltyInfo {
        val request = GetLoyaltyInfoRequest(
            email = email,
            merchantId = merchantId
        )

        val response = restService.getLoyaltyInfo(request)
        // Only 403 means an unknown customer, and other failures reach the null-body check below.
        if (!response.isSuccessful && response.raw().code == HttpURLConnection.HTTP_FORBIDDEN) {
            throw LoyaltyException("Customer doesn't exist")
        }

        return with(response.body() ?: throw LoyaltyException("Empty response body")) {
            CustomerLoyaltyInfo(
                customerId = customerId,
                spotsBalance = availableSpots?.toInt(),
                deals = deals.values.map { it.toDomain() },
                rewards = rewards.values
                    .map { Reward(it.promotionId, it.promotionName, it.spotsToRedeem) }
                    .sortedBy { it.spotsToRedeem },
            )
        }
    }
}
