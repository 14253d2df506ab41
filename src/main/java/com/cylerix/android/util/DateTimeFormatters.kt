/*
 * Formatters for displayed dates and times: month-day-year, weekday with date, weekday alone, and
 * short time.
 */
package com.cylerix.android.util

import java.time.format.DateTimeFormatter

interface DateTimeFormatters {
  val dateMonthDayYear: DateTimeFormatter
  val dateWithDayOfWeek: DateTimeFormatter
  val dayOfWeek: DateTimeFormatter
  val timeShort: DateTimeFormatter
}
