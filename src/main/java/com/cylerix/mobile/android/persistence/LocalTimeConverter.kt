/*
 * Stores times of day as the ISO text that LocalTime.toString gives.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter
import java.time.LocalTime

class LocalTimeConverter {

    @TypeConverter
    fun parse(s: String?): LocalTime? = s?.let { LocalTime.parse(it) }

    /**
     * Zero seconds are left out, as in 09:30, and parse accepts that form.
     */
    @TypeConverter
    fun toString(time: LocalTime?): String? = time?.toString()
}
