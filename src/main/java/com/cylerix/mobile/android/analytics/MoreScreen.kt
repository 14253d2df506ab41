package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "more".
 */
object MoreScreen : AnalyticsScreen("more")
