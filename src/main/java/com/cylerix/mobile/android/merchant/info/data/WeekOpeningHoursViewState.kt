/*
 * Holds today's opening state and text plus a map of weekday to nullable hours string.
 */
package com.cylerix.mobile.android.merchant.info.data

import java.time.DayOfWeek

data class WeekOpeningHoursViewState(
    val todayOpeningState: BusinessOpeningState,
    val todayOpeningInfo: String?,
    val openingHoursMap: Map<DayOfWeek, String?>,
)
