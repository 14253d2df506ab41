package com.cylerix.mobile.domain.loyalty

interface SignUpForLoyaltyIfNeededUseCase {

    /**
     * Argument order matches getLoyaltyInfoUsingEmail; both are Strings, so swapping them
     * compiles. Null when no customer id could be found or made.
     */
    suspend fun run(email: String, merchantId: String): String?

}
