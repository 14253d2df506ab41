package com.cylerix.android.olo.features.status

import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.domain.geo.GeoPoint

/**
 * What the pickup and delivery status tabs show. userGeoPoint is null when the order has no
 * delivery address; trackingUrl is null without third-party delivery tracking.
 */
data class OrderStatusViewState(
    val warningMessage: TextContainer,
    val merchantMessage: String,
    val merchantGeoPoint: GeoPoint,
    val userGeoPoint: GeoPoint?,
    val addressTagText: TextContainer,
    val address: String,
    val orderTimeEstimation: String,
    val note: String,
    val contactInfo: String,
    val total: String,
    val trackingUrl: String?
)
