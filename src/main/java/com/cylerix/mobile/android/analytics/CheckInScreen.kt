package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "check_in".
 */
object CheckInScreen : AnalyticsScreen("check_in")
