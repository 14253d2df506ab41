package com.cylerix.consumer.domain

import com.cylerix.analytics.SourceAnalyticsEvent

/**
 * Defines the olo_view_menu analytics event, which takes an optional source.
 */
class OrderNowClickedEvent(source: String? = null) : SourceAnalyticsEvent("olo_view_menu", source)
