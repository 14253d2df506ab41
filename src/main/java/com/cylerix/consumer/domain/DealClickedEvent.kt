package com.cylerix.consumer.domain

import com.cylerix.analytics.SourceAnalyticsEvent

/**
 * Defines the deal_claim analytics event, which takes an optional source.
 */
class DealClickedEvent(source: String? = null) : SourceAnalyticsEvent("deal_claim", source)
