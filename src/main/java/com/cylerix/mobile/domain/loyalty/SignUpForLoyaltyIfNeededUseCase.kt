package com.cylerix.mobile.domain.loyalty

interface SignUpForLoyaltyIfNeededUseCase {

    /**
     * Argument order matches getLoyaltyInfoUsingEmail; both are Strings, so swapping them
     * compiles.
     */
    suspend fun run(customerId: String, email: String): String

}
