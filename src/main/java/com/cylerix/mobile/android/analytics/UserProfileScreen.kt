package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "user_profile".
 */
object UserProfileScreen : AnalyticsScreen("user_profile")
