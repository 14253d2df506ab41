package com.cylerix.consumer.domain

import com.cylerix.analytics.SourceAnalyticsEvent

/**
 * Defines the membership_add analytics event, which takes an optional source.
 */
class MembershipAddEvent(source: String? = null) : SourceAnalyticsEvent("membership_add", source)
