package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "logout_confirmation_dialog".
 */
object LogoutConfirmationDialogScreen : AnalyticsScreen("logout_confirmation_dialog")
