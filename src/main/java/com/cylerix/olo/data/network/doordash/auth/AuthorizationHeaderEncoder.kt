package com.cylerix.olo.data.network.doordash.auth

/**
 * Encodes the `Authorization: Basic <base64(merchantId:serviceKey)>` header.
 */
interface AuthorizationHeaderEncoder {
    /**
     * Returns the whole header value, including the "Basic " prefix.
     */
    fun encode(merchantId: String, serviceKey: String): String
}
