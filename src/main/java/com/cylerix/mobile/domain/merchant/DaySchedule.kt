/*
 * Holds one day's opening window as two local times and prints it as a range.
 */
package com.cylerix.mobile.domain.merchant

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

data class DaySchedule(val from: LocalTime, val to: LocalTime) {

    /**
     * True when the window crosses midnight, e.g. 22:00 to 02:00; equal times give false.
     */
    val carriesOver = to.isBefore(from)

    fun format(formatter: DateTimeFormatter) = "${from.format(formatter)} - ${to.format(formatter)}"

    override fun toString() = format(formatter)

    companion object {
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)!!
    }

}
