package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "welcome".
 */
object WelcomeScreen : AnalyticsScreen("welcome")
