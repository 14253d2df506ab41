/*
 * Stores instants as epoch milliseconds, so any precision below a millisecond is lost when
 * written.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.TypeConverter
import java.time.Instant

class InstantConverter {

    @TypeConverter
    fun parse(l: Long?): Instant? = l?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun toString(instant: Instant?): Long? = instant?.toEpochMilli()
}
