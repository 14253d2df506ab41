package com.cylerix.consumer.domain

import com.cylerix.analytics.OutcomeAnalyticsEvent

/**
 * Defines the legacy_user_password_prompt event, passing its source argument on as the outcome.
 */
class LegacyUserPasswordPrompt(source: String? = null) :
    OutcomeAnalyticsEvent(
        name = "legacy_user_password_prompt",
        outcome = source,
    )
