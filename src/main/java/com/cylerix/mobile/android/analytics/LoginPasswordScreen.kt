package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "login_password".
 */
object LoginPasswordScreen : AnalyticsScreen("login_password")
