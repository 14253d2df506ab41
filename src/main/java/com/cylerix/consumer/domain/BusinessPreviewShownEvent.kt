package com.cylerix.consumer.domain

import com.cylerix.analytics.AnalyticsEvent

/**
 * Defines a single shared biz_preview analytics event with no properties.
 */
object BusinessPreviewShownEvent : AnalyticsEvent("biz_preview", emptyMap())
