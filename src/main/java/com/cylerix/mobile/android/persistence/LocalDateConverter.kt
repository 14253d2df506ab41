/*
 * Stores dates as ISO-8601 text, which LocalDate.parse reads back.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter
import java.time.LocalDate

class LocalDateConverter {

    /**
     * Text in any other format makes parse throw.
     */
    @TypeConverter
    fun parse(s: String?): LocalDate? = s?.let { LocalDate.parse(it) }

    @TypeConverter
    fun toString(date: LocalDate?): String? = date?.toString()
}
