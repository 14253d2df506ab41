package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "discovery_search".
 */
object DiscoverySearchScreen : AnalyticsScreen("discovery_search")
