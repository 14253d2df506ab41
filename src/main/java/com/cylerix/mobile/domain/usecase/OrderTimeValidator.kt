package com.cylerix.mobile.domain.usecase

import com.cylerix.mobile.domain.merchant.Schedule
import java.time.LocalDateTime

internal object OrderTimeValidator {
    /**
     * @param merchantDateTime The current date and time at the specific [Merchant].
     * @param orderDateTime The date and time of order or reservation.
     * @param leadTime The number of minutes before the start of order/reservation, starting from
     *                 [merchantDateTime], that cannot be used for order/reservation.
     */
    internal fun isValidForSchedule(
        merchantDateTime: LocalDateTime,
        orderDateTime: LocalDateTime,
        leadTime: Long,
        schedule: List<Schedule>,
    ): Boolean {
        // Only the first schedule entry for a date is checked. Later entries with the same date
        // are ignored.
        val validForSameDay = schedule.firstOrNull { it.date == orderDateTime.toLocalDate() }
            ?.let { isValidForDay(merchantDateTime, orderDateTime, leadTime, it) }
            ?: false
        // An order after midnight can fall in the previous day's window that carries over. For
        // example, Monday 18:00 to 02:00 covers Tuesday 01:00.
        val validForPreviousDay = schedule.firstOrNull { scheduleForDay ->
            scheduleForDay.date == orderDateTime.toLocalDate().minusDays(1) &&
                scheduleForDay.openTimes.any { it.carriesOver }
        }
            ?.let { isValidForDay(merchantDateTime, orderDateTime, leadTime, it) }
            ?: false
        return validForSameDay || validForPreviousDay
    }

    /**
     * @param merchantDateTime The current date and time at the specific [Merchant].
     * @param orderDateTime The date and time of order or reservation.
     * @param leadTime The number of minutes before the start of order/reservation, starting from
     *                 [merchantDateTime], that cannot be used for order/reservation.
     */
    private fun isValidForDay(
        merchantDateTime: LocalDateTime,
        orderDateTime: LocalDateTime,
        leadTime: Long,
        schedule: Schedule,
    ): Boolean {
        val scheduleOpenTimes = schedule.openTimes
        // A day with no open times accepts no orders.
        if (scheduleOpenTimes.isEmpty()) return false

        return scheduleOpenTimes.any { openTime ->
            val openTimeFrom = schedule.date.atTime(openTime.from)
            val openTimeTo = if (!openTime.carriesOver) {
                schedule.date.atTime(openTime.to)
            } else {
                // A window that carries over ends at its closing time on the next calendar day.
                schedule.date.atTime(openTime.to).plusDays(1L)
            }
            val validWithLeadTimeMerchantDateTime = merchantDateTime.plusMinutes(leadTime)
            // Lead time also counts from opening. With opening at 11:00 and 30 minutes of lead
            // time, 11:30 is the earliest valid time.
            val validWithLeadTimeOpenTimeFrom = openTimeFrom.plusMinutes(leadTime)

            // All bounds are inclusive, so an order exactly at the earliest time or at closing is
            // valid.
            !orderDateTime.isBefore(validWithLeadTimeMerchantDateTime) &&
                !orderDateTime.isBefore(validWithLeadTimeOpenTimeFrom) &&
                !orderDateTime.isAfter(openTimeTo)
        }
    }
}
