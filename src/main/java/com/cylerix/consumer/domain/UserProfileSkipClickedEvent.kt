package com.cylerix.consumer.domain

import com.cylerix.analytics.OutcomeAnalyticsEvent

/**
 * An outcome event named "user_profile_skip"; source defaults to null.
 */
class UserProfileSkipClickedEvent(source: String? = null) :
    OutcomeAnalyticsEvent(
        eventName = "user_profile_skip",
        source = source,
    )
