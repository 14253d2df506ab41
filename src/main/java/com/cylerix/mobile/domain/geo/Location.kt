/*
 * Holds one location suggestion: an id and three CharSequence display texts.
 */
package com.cylerix.mobile.domain.geo

data class Location(
    val id: String,
    val primaryText: CharSequence,
    val secondaryText: CharSequence,
    val fullText: CharSequence
)
