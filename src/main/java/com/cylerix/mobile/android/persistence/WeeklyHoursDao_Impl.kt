/*
 * Implements WeeklyHoursDao by hand against Room's runtime. Writes bind each WeeklyHours field to
 * an INSERT OR REPLACE statement through an EntityInsertionAdapter inside one transaction. Reads
 * bind the merchant id to a pooled query and hand it to WeeklyHoursCallable for row mapping. Both
 * paths go through CoroutinesRoom.execute, which runs the work off the calling coroutine's thread
 * and suspends until it is done.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class WeeklyHoursDao_Impl(
  val __db: RoomDatabase
) : WeeklyHoursDao {
  val __dayOfWeekConverter: DayOfWeekConverter = DayOfWeekConverter()

  val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  val __insertionAdapterOfWeeklyHours: EntityInsertionAdapter<WeeklyHours> =
      object : EntityInsertionAdapter<WeeklyHours>(__db) {
        override fun bind(statement: SupportSQLiteStatement, entity: WeeklyHours) {
          // Bind slots follow the column order in createQuery: id, merchant_id, day, start_time,
          // end_time.
          statement.bindLong(1, entity.id.toLong())
          val merchantId: String? = entity.merchantId
          if (merchantId == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, merchantId)
          }
          // The day is stored as its ISO number, so FRIDAY binds 5.
          statement.bindLong(3, entity.day.value.toLong())
          // Times are bound as LocalTime.toString text, for example 09:30, and a null time binds
          // SQL NULL.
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

  // The whole list is written in one transaction, so a failing row rolls back the rows before it.
  override suspend fun insertWeeklyHours(weeklyHours: List<WeeklyHours>) {
    // The true flag tells CoroutinesRoom this block runs a transaction.
    CoroutinesRoom.execute(__db, true, Callable {
      __db.beginTransaction()
      try {
        __insertionAdapterOfWeeklyHours.insert(weeklyHours)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  override suspend fun getWeeklyHours(merchantId: String): List<WeeklyHours> {
    // Acquires a pooled statement with one bind slot; WeeklyHoursCallable releases it after
    // reading.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM weekly_hours WHERE merchant_id = ?", 1)
    _statement.bindString(1, merchantId)
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, WeeklyHoursCallable(__db, _statement))
  }
}
