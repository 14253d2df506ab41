/*
 * Adds a source parameter unless it is null; a same-key entry in params overrides it.
 */
package com.cylerix.analytics

open class SourceAnalyticsEvent(
    name: String,
    source: String?,
    params: Map<String, String> = emptyMap()
) : AnalyticsEvent(name, listOfNotNull(source?.let { "source" to it }).toMap() + params)
