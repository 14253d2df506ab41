package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared search_category analytics event with no properties.
 */
object SearchCategoryClickedEvent : AnalyticsEvent("search_category", emptyMap())
