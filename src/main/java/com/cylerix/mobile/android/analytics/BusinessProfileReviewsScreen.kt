package com.cylerix.mobile.android.analytics

import com.cylerix.analytics.AnalyticsScreen

/**
 * Tracked as "business_profile_reviews".
 */
object BusinessProfileReviewsScreen : AnalyticsScreen("business_profile_reviews")
