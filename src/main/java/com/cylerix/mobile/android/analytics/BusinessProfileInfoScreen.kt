package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "business_profile_info".
 */
object BusinessProfileInfoScreen : AnalyticsScreen("business_profile_info")
