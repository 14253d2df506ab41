package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Logged as "discovery_deals" with no properties attached to it.
 */
object DiscoveryDealsShownEvent : AnalyticsEvent("discovery_deals", emptyMap())
