package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "business_profile".
 */
object BusinessProfileScreen : AnalyticsScreen("business_profile")
