package com.cylerix.mobile.domain.loyalty

interface LoyaltyRepository {
    /**
     * Every argument is a String, so swapped ids still compile; customerId always comes first.
     */
    suspend fun getLoyaltyInfo(customerId: String, clientId: String): CustomerLoyaltyInfo
    suspend fun getLoyaltyInfoUsingEmail(customerId: String, email: String): CustomerLoyaltyInfo
}
