/*
 * Stores days of the week as their ISO number, Monday 1 to Sunday 7.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter
import java.time.DayOfWeek

class DayOfWeekConverter {

    /**
     * DayOfWeek.of throws for numbers outside 1 to 7.
     */
    @TypeConverter
    fun parse(d: Int?): DayOfWeek? = d?.let { DayOfWeek.of(it) }

    @TypeConverter
    fun toString(day: DayOfWeek?): Int? = day?.value
}
