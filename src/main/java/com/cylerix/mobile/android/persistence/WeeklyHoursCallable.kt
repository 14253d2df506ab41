/*
 * Reads weekly_hours rows from a prepared Room query into WeeklyHours objects, turning stored day
 * numbers and time strings back into java.time values. It runs as a Callable under
 * CoroutinesRoom.execute and releases the statement it is given, so each instance serves one call.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import java.time.DayOfWeek
import java.time.LocalTime
import java.util.concurrent.Callable

class WeeklyHoursCallable(
  private val __db: RoomDatabase,
  private val statement: RoomSQLiteQuery
) : Callable<List<WeeklyHours>> {
  override fun call(): List<WeeklyHours> {
      val cursor = query(__db, statement, false, null)
      try {
        // Column indexes are looked up once by name; a missing column throws before any row is
        // read.
        val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfMerchantId = getColumnIndexOrThrow(cursor, "merchant_id")
        val _cursorIndexOfDay = getColumnIndexOrThrow(cursor, "day")
        val _cursorIndexOfStartTime = getColumnIndexOrThrow(cursor, "start_time")
        val _cursorIndexOfEndTime = getColumnIndexOrThrow(cursor, "end_time")
        val _result = ArrayList<WeeklyHours>(cursor.count)
        while (cursor.moveToNext()) {
          val _item: WeeklyHours
          val _tmpId: Int
          _tmpId = cursor.getInt(_cursorIndexOfId)
          val _tmpMerchantId: String
          _tmpMerchantId = cursor.getString(_cursorIndexOfMerchantId)
          val _tmpDay: DayOfWeek
          val _tmp: Int
          _tmp = cursor.getInt(_cursorIndexOfDay)
          // DayOfWeek.of takes 1 for Monday through 7 for Sunday, the same number the insert
          // adapter writes; any other number throws.
          _tmpDay = DayOfWeek.of(_tmp)
          val _tmpStartTime: LocalTime?
          val _tmp_1: String?
          _tmp_1 = cursor.getString(_cursorIndexOfStartTime)
          // Times are stored as ISO text such as 09:30, and a NULL column stays null.
          _tmpStartTime = if (_tmp_1 != null) LocalTime.parse(_tmp_1) else null
          val _tmpEndTime: LocalTime?
          val _tmp_2: String?
          _tmp_2 = cursor.getString(_cursorIndexOfEndTime)
          _tmpEndTime = if (_tmp_2 != null) LocalTime.parse(_tmp_2) else null
          _item = WeeklyHours(_tmpId,_tmpMerchantId,_tmpDay,_tmpStartTime,_tmpEndTime)
          _result.add(_item)
        }
        return _result
      } finally {
        // The finally block closes the cursor and returns the statement to Room's pool even when a
        // row fails to parse.
        cursor.close()
        statement.release()
      }
    }
}
