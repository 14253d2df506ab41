package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared search_text_business analytics event with no properties.
 */
object SearchTextBusinessClickedEvent : AnalyticsEvent("search_text_business", emptyMap())
