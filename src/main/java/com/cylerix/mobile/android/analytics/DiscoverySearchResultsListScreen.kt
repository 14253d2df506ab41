package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "discovery_search_results_list".
 */
object DiscoverySearchResultsListScreen : AnalyticsScreen("discovery_search_results_list")
