package com.cylerix.mobile.android.persistence

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class WeeklyHoursDao_Impl(
  val __db: RoomDatabase
) : WeeklyHoursDao {
  val __dayOfWeekConverter: DayOfWeekConverter = DayOfWeekConverter()

  val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  val __insertionAdapterOfWeeklyHours: EntityInsertionAdapter<WeeklyHours> =
      object : EntityInsertionAdapter<WeeklyHours>(__db) {
        override fun bind(statement: SupportSQLiteStatement, entity: WeeklyHours) {
          statement.bindLong(1, entity.id.toLong())
          val merchantId: String? = entity.merchantId
          if (merchantId == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, merchantId)
          }
          statement.bindLong(3, entity.day.value.toLong())
          val startTime: String? = entity.startTime?.toString()
          if (startTime == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, startTime)
          }
          val endTime: String? = entity.endTime?.toString()
          if (endTime == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, endTime)
          }
        }

        // An id of 0 becomes NULL so SQLite assigns a new row id
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `weekly_hours` (`id`,`merchant_id`,`day`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?)"
      }
}
