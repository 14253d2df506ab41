/*
 * Room contract for storing and reading a merchant's weekly hours; WeeklyHoursDao_Impl implements
 * it.
 */
package com.cylerix.mobile.android.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WeeklyHoursDao {

    /**
     * A row with the same id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWeeklyHours(weeklyHours: List<WeeklyHours>)

    @Query("SELECT * FROM weekly_hours WHERE merchant_id = :merchantId")
    suspend fun getWeeklyHours(merchantId: String): List<WeeklyHours>
}
