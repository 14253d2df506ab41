package com.cylerix.android.olo.features.time.model

import java.time.LocalDate
import java.time.LocalTime

/**
 * The date and time shown on the dialog's buttons. asapEnabled stays true until a date is picked.
 */
data class OrderTimeViewState(
    val selectedDate: LocalDate,
    val selectedTime: LocalTime,
    val asapEnabled: Boolean = true
)
