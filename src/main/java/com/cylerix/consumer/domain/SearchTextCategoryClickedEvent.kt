package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared search_text_category analytics event with no properties.
 */
object SearchTextCategoryClickedEvent : AnalyticsEvent("search_text_category", emptyMap())
