/*
 * Works out whether a merchant is open right now and when that state next changes, and builds a
 * per-day map of "start - end" hour strings. The current time comes from the timestamp provider in
 * the system default zone and is read afresh on each comparison. The state, the next change time
 * and the day map are returned together.
 */
package com.cylerix.mobile.android.merchant.info.usecase

import com.cylerix.mobile.android.domain.time.TimestampProvider
import com.cylerix.mobile.android.merchant.info.data.BusinessOpeningState
import com.cylerix.mobile.android.merchant.info.data.WeekOpeningHoursViewState
import com.cylerix.mobile.android.persistence.WeeklyHours
import com.cylerix.mobile.android.persistence.WeeklyHoursDao
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class GetWeeklyHoursUseCase(val weeklyHoursDao: WeeklyHoursDao, val timestampProvider: TimestampProvider) {

    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    /**
     * A null time compares as false, so a missing start or end never counts as before or after
     * now.
     */
    fun LocalTime?.isAfterNow() = this?.isAfter(now().toLocalTime()) ?: false
    fun LocalTime?.isBeforeNow() = this?.isBefore(now().toLocalTime()) ?: false


    fun now(): ZonedDateTime {
        return Instant.ofEpochMilli(timestampProvider.currentTimestamp()).atZone(ZoneId.systemDefault())
    }

    suspend fun run(merchantId: String): WeekOpeningHoursViewState {
        val weeklyHours: List<WeeklyHours> = weeklyHoursDao.getWeeklyHours(merchantId)
        // A day with either time missing maps to null, and if the store returns several rows for
        // one day, toMap keeps the last.
        val weekMap = weeklyHours.map { it.day to if (it.startTime != null && it.endTime != null) "${it.startTime} - ${it.endTime}" else null }.toMap()

        val todaysHours = weeklyHours.filter { it.day == now().dayOfWeek }
        if (todaysHours.isNotEmpty()) {
            // With several rows for today, this picks the first whose end is still ahead, or else
            // the last row; for example, rows 09:00-12:00 and 14:00-18:00 at 13:00 pick the
            // second.
            val relevantHours = todaysHours.find { it.endTime.isAfterNow() } ?: todaysHours.lastOrNull()
            if (relevantHours != null) {
                var nextUpdateTime: String? = null
                val state = relevantHours.let { hours ->
                    if (hours.startTime != null && hours.endTime != null) {
                        // A start after the end means the opening hours span midnight
                        val isOpen = if (hours.startTime.isAfter(hours.endTime))
                            (hours.startTime.isBeforeNow() || hours.endTime.isAfterNow())
                        else
                            (hours.startTime.isBeforeNow() && hours.endTime.isAfterNow())
                        // When open, the end time is reported as the next change; when closed
                        // before the start, the start time is reported.
                        when {
                            isOpen -> {
                                nextUpdateTime = hours.endTime.format(timeFormatter)
                                BusinessOpeningState.OPEN
                            }
                            (hours.startTime.isAfterNow()) -> {
                                nextUpdateTime = hours.startTime.format(timeFormatter)
                                BusinessOpeningState.CLOSED
                            }
                            (if (hours.startTime.isAfter(hours.endTime)) hours.endTime.isAfterNow() else hours.endTime.isBeforeNow()) -> {
                                // The next change is the following day's start, found with
                                // DayOfWeek.plus, which wraps Sunday to Monday; if no row exists
                                // for that day, nextUpdateTime stays null.
                                weeklyHours.find { hours.day.plus(1L) == it.day }?.let { nextHours ->
                                    nextUpdateTime = nextHours.startTime?.format(timeFormatter)
                                }
                                BusinessOpeningState.CLOSED
                            }
                            else -> BusinessOpeningState.UNKNOWN
                        }
                    } else {
                        BusinessOpeningState.UNKNOWN
                    }
                }
                return WeekOpeningHoursViewState(state, nextUpdateTime, weekMap)
            } else {
                return WeekOpeningHoursViewState(BusinessOpeningState.UNKNOWN, null, weekMap)
            }
        }
        // If there is no row for today's weekday, the result is UNKNOWN with no next time, but the
        // week map is still returned.
        return WeekOpeningHoursViewState(BusinessOpeningState.UNKNOWN, null, weekMap)
    }
}
