package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared discovery_deals_preview analytics event with no properties.
 */
object DiscoveryDealsPreviewShownEvent : AnalyticsEvent("discovery_deals_preview", emptyMap())
