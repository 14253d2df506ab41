package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "skip_complete_profile".
 */
object SkipCompleteProfileScreen : AnalyticsScreen("skip_complete_profile")
