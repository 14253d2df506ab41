/*
 * Builds locale-aware date and time formatters, using the device locale at construction unless
 * another is passed. Each getter builds a new formatter every time it is read. The year pattern
 * yyyy is year-of-era, and the month and weekday text follow the chosen locale.
 */
package com.cylerix.android.util

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Locale

class DefaultDateTimeFormatters(private val locale: Locale = Locale.getDefault()) :
  DateTimeFormatters {

  // e.g. Sep 18, 2019
  override val dateMonthDayYear
    get() = DateTimeFormatterBuilder()
      .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
      .appendPattern(" dd")
      .appendLiteral(", ")
      .appendPattern("yyyy")
      .toFormatter()
      .withLocale(locale)!!

  // e.g. Wednesday, Sep 18
  override val dateWithDayOfWeek
    get() = DateTimeFormatterBuilder()
      .appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
      .appendLiteral(", ")
      .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT)
      .appendLiteral(" ")
      .appendPattern("dd")
      .toFormatter()
      .withLocale(locale)!!

  /**
   * Full weekday name only, such as Wednesday in an English locale.
   */
  override val dayOfWeek
    get() = DateTimeFormatterBuilder()
      .appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
      .toFormatter()
      .withLocale(locale)!!

  /**
   * Uses the locale's short time style, so output can look like 11:18 AM or 23:18.
   */
  override val timeShort
    get() = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)!!
      .withLocale(locale)
}
