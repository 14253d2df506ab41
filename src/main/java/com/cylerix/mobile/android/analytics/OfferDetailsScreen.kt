package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "offer_details".
 */
object OfferDetailsScreen : AnalyticsScreen("offer_details")
