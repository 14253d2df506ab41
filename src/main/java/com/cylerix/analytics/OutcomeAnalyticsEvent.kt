/*
 * Adds an outcome parameter unless it is null; a same-key entry in params overrides it.
 */
package com.cylerix.analytics

open class OutcomeAnalyticsEvent(
    name: String,
    outcome: String?,
    params: Map<String, String> = emptyMap()
) : AnalyticsEvent(name, listOfNotNull(outcome?.let { "outcome" to it }).toMap() + params)
