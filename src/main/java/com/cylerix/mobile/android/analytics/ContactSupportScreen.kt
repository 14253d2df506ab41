package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "contact_support".
 */
object ContactSupportScreen : AnalyticsScreen("contact_support")
