package com.cylerix.android.olo.features.time.model

import com.cylerix.android.util.text.TextContainer
import java.time.LocalDate
import java.time.LocalTime

/**
 * What the date and time pickers offer: the merchant's open dates, and the times of the selected
 * date.
 */
data class TimePickersViewState(
    val selectableDates: List<LocalDate>,
    val selectableTimes: List<LocalTime>,
    val title: TextContainer
)
