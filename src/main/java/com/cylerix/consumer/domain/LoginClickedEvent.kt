package com.cylerix.consumer.domain

import com.cylerix.analytics.SourceAnalyticsEvent

/**
 * Defines the login_user_type analytics event, which takes an optional source.
 */
class LoginClickedEvent(source: String? = null) : SourceAnalyticsEvent("login_user_type", source)
