package com.cylerix.olo.data.network.model.auth

/**
 * The auth token types the account authenticator hands out, with the label shown for each.
 */
enum class AuthTokenType(val authTokenType: String, val authTokenTypeLabel: String) {
    CUSTOMER_FULL_ACCESS("CUSTOMER_FULL_ACCESS", "Full access to your account")
}
