package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "account_email".
 */
object AccountEmailScreen : AnalyticsScreen("account_email")
