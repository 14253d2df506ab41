package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "about_spots".
 */
object AboutSpotsScreen : AnalyticsScreen("about_spots")
