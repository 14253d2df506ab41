package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "complete_profile".
 */
object CompleteProfileScreen : AnalyticsScreen("complete_profile")
