package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "forgot_password".
 */
object ForgotPasswordScreen : AnalyticsScreen("forgot_password")
