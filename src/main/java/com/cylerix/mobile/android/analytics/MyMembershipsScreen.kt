package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "my_memberships".
 */
object MyMembershipsScreen : AnalyticsScreen("my_memberships")
