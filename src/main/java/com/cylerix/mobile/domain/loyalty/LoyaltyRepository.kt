package com.cylerix.mobile.domain.loyalty

interface LoyaltyRepository {
    /**
     * Every argument is a String, so swapped ids still compile; the merchant id always comes last.
     */
    suspend fun getLoyaltyInfo(customerId: String, merchantId: String): CustomerLoyaltyInfo
    suspend fun getLoyaltyInfoUsingEmail(email: String, merchantId: String): CustomerLoyaltyInfo
}
