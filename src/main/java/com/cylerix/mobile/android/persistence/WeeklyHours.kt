/*
 * Room entity for one opening interval of a merchant on a day of the week. A merchant can have
 * several rows for the same day, and the mapper stores null times when an entry has no usable
 * pair.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.DayOfWeek
import java.time.LocalTime

@Entity(tableName = "weekly_hours",
        foreignKeys = [ForeignKey(
                entity = Merchant::class,
                parentColumns = ["id"],
                childColumns = ["merchant_id"],
                onDelete = ForeignKey.CASCADE
        )],
        indices = [Index(value = ["merchant_id"])])
data class WeeklyHours(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "merchant_id") val merchantId: String,
        val day: DayOfWeek,
        @ColumnInfo(name = "start_time") val startTime: LocalTime?,
        @ColumnInfo(name = "end_time") val endTime: LocalTime?
)
