package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "legacy_login".
 */
object LegacyLoginScreen : AnalyticsScreen("legacy_login")
