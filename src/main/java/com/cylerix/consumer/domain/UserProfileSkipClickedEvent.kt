package com.cylerix.consumer.domain

import com.cylerix.analytics.OutcomeAnalyticsEvent

/**
 * Defines the user_profile_skip event, passing its source argument on as the outcome.
 */
class UserProfileSkipClickedEvent(source: String? = null) :
    OutcomeAnalyticsEvent(
        name = "user_profile_skip",
        outcome = source,
    )
