/*
 * Pairs a day label with its hours text, both kept as ready-to-show strings.
 */
package com.cylerix.android.olo.features.locations.details.model

data class OpeningTime(
    val dayOfWeek: String,
    val hours: String
)
