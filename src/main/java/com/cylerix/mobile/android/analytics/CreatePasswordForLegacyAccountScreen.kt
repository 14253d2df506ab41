package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "create_password_legacy_account".
 */
object CreatePasswordForLegacyAccountScreen : AnalyticsScreen("create_password_legacy_account")
