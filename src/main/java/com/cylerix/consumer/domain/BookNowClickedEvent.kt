/*
 * Defines the appts_book_now analytics event, which takes an optional source.
 */
package com.cylerix.consumer.domain

import com.cylerix.analytics.SourceAnalyticsEvent

class BookNowClickedEvent(
    source: String? = null,
) : SourceAnalyticsEvent(name = "appts_book_now", source = source)
