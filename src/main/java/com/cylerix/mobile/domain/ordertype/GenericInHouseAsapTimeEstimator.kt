package com.cylerix.mobile.domain.ordertype

import com.cylerix.mobile.domain.merchant.Schedule
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.OrderTimeValidator
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

object GenericInHouseAsapTimeEstimator {

    /**
     * If the firing time falls after now plus the base lead time, timing starts at the firing time
     * with no extra lead. Otherwise it starts now with the full lead. With now 12:00 and base 30:
     * firing at 12:45 gives estimate(12:45, 0), and firing at 12:20 gives estimate(12:00, 30).
     */
    fun estimate(
        currentMerchantTime: ZonedDateTime,
        asapFiringTime: ZonedDateTime?,
        schedule: List<Schedule>,
        baseDeliveryMinutes: Long
    ): OrderTime =
        if (asapFiringTime != null &&
            asapFiringTime.isAfter(currentMerchantTime.plusMinutes(baseDeliveryMinutes))
        ) {
            estimate(asapFiringTime, schedule, 0L)
        } else {
            estimate(currentMerchantTime, schedule, baseDeliveryMinutes)
        }

    /**
     * Start 12:03:40 with lead 30 gives an internal window of 12:08 to 12:38 and an external start
     * of 12:38. Throws NoValidOrderTimeFoundException when no schedule day is left.
     */
    fun estimate(startTime: ZonedDateTime, schedule: List<Schedule>, deliveryTimeInMinutes: Long): OrderTime {
        // Earliest start is five minutes after the current (truncated) minute
        val firstAvailableInternalStartTime = startTime.truncatedTo(ChronoUnit.MINUTES).plusMinutes(5)
        val firstAvailableInternalEndTime = firstAvailableInternalStartTime.plusMinutes(deliveryTimeInMinutes)

        val orderTimeCrossesMidnight: Boolean
        val externalStartTime: ZonedDateTime
        val externalEndTime: ZonedDateTime

        if (!OrderTimeValidator.isValidForSchedule(
                firstAvailableInternalStartTime.toLocalDateTime(),
                firstAvailableInternalEndTime.toLocalDateTime(),
                deliveryTimeInMinutes,
                schedule
            )
        ) {
            // Recalculate the next available time
            // First, find the first schedule on or after the day the lead time ends
            val todaySchedule = schedule.find { firstAvailableInternalEndTime.toLocalDate() <= it.date }
                ?: throw NoValidOrderTimeFoundException()

            // Then check whether every open time of that day has already ended; a later day's have not
            val sameDay = todaySchedule.date == firstAvailableInternalEndTime.toLocalDate()
            val nextTodaySchedule =
                todaySchedule.openTimes.all { sameDay && it.to <= firstAvailableInternalEndTime.toLocalTime() }

            // An empty openTimes also lands here, because all() is true on an empty list.
            if (nextTodaySchedule) {
                // If no other day is available
                // throw NoValidOrderTimeFoundException
                val tomorrowDaySchedule =
                    schedule.filterNot { it.date == firstAvailableInternalStartTime.toLocalDate() }
                        .firstOrNull() ?: throw NoValidOrderTimeFoundException()

                orderTimeCrossesMidnight = false
                // Time is the first open time of that day plus the lead time.
                externalStartTime = ZonedDateTime.of(
                    tomorrowDaySchedule.date,
                    tomorrowDaySchedule.openTimes.first().from,
                    firstAvailableInternalStartTime.zone
                ).plusMinutes(deliveryTimeInMinutes)
                externalEndTime = externalStartTime
            } else {
                orderTimeCrossesMidnight = false
                // use the first open time that has not ended yet
                val todayAvailableOpenTime = todaySchedule.openTimes.first {
                    !sameDay || firstAvailableInternalEndTime.toLocalTime() <= it.to
                }

                externalStartTime = ZonedDateTime.of(
                    todaySchedule.date,
                    todayAvailableOpenTime.from,
                    firstAvailableInternalStartTime.zone
                ).plusMinutes(deliveryTimeInMinutes)
                externalEndTime = externalStartTime
            }
        } else {
            // The first available time fits the schedule, so it is used as is.
            externalStartTime = firstAvailableInternalStartTime.plusMinutes(deliveryTimeInMinutes)
            externalEndTime = firstAvailableInternalEndTime
            // Internal start 23:50 with lead 20 gives 00:10, so the order crosses midnight.
            orderTimeCrossesMidnight =
                externalStartTime.toLocalDate().isAfter(firstAvailableInternalStartTime.toLocalDate())
        }

        return OrderTime(
            true,
            externalStartTime,
            externalEndTime,
            orderTimeCrossesMidnight
        )
    }
}
