package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "discovery".
 */
object DiscoveryScreen : AnalyticsScreen("discovery")
