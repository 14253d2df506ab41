package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Logged as "discovery_deals_preview" with no properties attached to it.
 */
object DiscoveryDealsShownEvent : AnalyticsEvent("discovery_deals_preview", emptyMap())
