/*
 * Formats an order time as two lines: the date with its weekday, then the short time in lowercase.
 * If the order falls on today's or tomorrow's date, a localized label comes first and the date
 * follows in parentheses.
 */
package com.cylerix.android.util

import android.content.Context
import com.cylerix.mobile.android.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Locale

class OrderStatusTimeFormatterImpl(
  private val context: Context
) : OrderStatusTimeFormatter {
  /**
   * Built once per class with no explicit locale, so they use the default format locale at the
   * time they are created.
   */
  companion object {
    // 11:18 AM OR 23:18
    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)!!

    // e.g. Fri. September 20 2019
    private val fullDateWithWeekdayFormatter = DateTimeFormatterBuilder()
      .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
      .appendLiteral(". ")
      .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
      .appendLiteral(" ")
      .appendPattern("d")
      .appendLiteral(" ")
      .appendPattern("yyyy")
      .toFormatter()
  }

  override fun format(
    orderTime: ZonedDateTime,
    now: ZonedDateTime
  ): String {
    var dateStr = fullDateWithWeekdayFormatter.format(orderTime)
    // Example: 11:18 AM becomes 11:18am. A 24-hour value such as 23:18 has no space and stays
    // unchanged.
    val timeStr = timeFormatter.format(orderTime)
      .lowercase(Locale.getDefault())
      // Remove a space between a number and AM or PM
      .replace(" ", "")

    // Each date uses its own value's zone, so the two calendar dates are compared without any zone
    // conversion.
    val orderDate = orderTime.toLocalDate()

    val todayDate = now.toLocalDate()
    val tomorrowDate = now.plusDays(1).toLocalDate()
    val builder = StringBuilder()
    // Example: if now is on Sep 19 and the order is on Sep 20, the tomorrow label is used. Any
    // other date shows only the bare date.
    if (todayDate == orderDate) {
      dateStr = "${context.getString(R.string.order_time_today)} ($dateStr)"
    } else if (tomorrowDate == orderDate) {
      dateStr = "${context.getString(R.string.order_time_tomorrow)} ($dateStr)"
    }
    return builder
      .append(dateStr)
      .append('\n')
      .append(timeStr)
      .toString()
  }
}
