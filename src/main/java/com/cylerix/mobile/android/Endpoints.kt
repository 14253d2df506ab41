package com.cylerix.mobile.android

/**
 * Holds the base URL of each backend service for one environment.
 */
data class Endpoints(
    val oloBaseUrl: String,
    val deliveryUrl: String,
    val mobileBackendUrl: String,
    val giftCardBackendUrl: String,
    val vtsUrl: String,
    val eGiftCardsBaseUrl: String
)
