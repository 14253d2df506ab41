/*
 * Turns one day's list of open and close pairs into WeeklyHours rows appended to the caller's
 * list.
 */
package com.cylerix.mobile.android.persistence

import java.time.DayOfWeek
import java.time.LocalTime

class WeeklyHoursResponseMapper {

fun extractStoreHours(storeHours: List<List<Long>>, merchantId: String, day: DayOfWeek, weeklyHours: ArrayList<WeeklyHours>) {
    for (storeHour in storeHours) {
        // An entry such as [540, 1020] gives 09:00 to 17:00, and any other size adds a row with
        // null times. A value of 1440 or more makes ofSecondOfDay throw.
        if (storeHour.size == 2) {
            // Values are minutes of the day
            val open = LocalTime.ofSecondOfDay(storeHour[0] * 60)
            val close = LocalTime.ofSecondOfDay(storeHour[1] * 60)
            weeklyHours.add(WeeklyHours(merchantId = merchantId, day = day, startTime = open, endTime = close))
        } else {
            weeklyHours.add(WeeklyHours(merchantId = merchantId, day = day, startTime = null, endTime = null))
        }
      }
    }
}
