/*
 * Holds one list of Long lists per weekday. There are no @Json names, so the JSON keys are the
 * property names, monday through sunday.
 */
package com.cylerix.mobile.android.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyHoursResponse(
    val monday: List<List<Long>>,
    val tuesday: List<List<Long>>,
    val wednesday: List<List<Long>>,
    val thursday: List<List<Long>>,
    val friday: List<List<Long>>,
    val saturday: List<List<Long>>,
    val sunday: List<List<Long>>
)
