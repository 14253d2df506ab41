/*
 * Formats Instants for display using the device's default locale and time zone. One method gives a
 * single timestamp and the other an Android date range.
 */
package com.cylerix.mobile.android.utilities.formatter

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Formatter
import java.util.Locale

class DateRangeFormatterImpl(val context: Context) : DateRangeFormatter {

    override fun formatDateTime(time: Instant): String {
        // A new formatter is built on every call; the pattern gives a 12-hour clock with AM/PM,
        // then month, day and year.
        return DateTimeFormatter.ofPattern("hh:mm a, MMM dd yyyy")
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(time)
    }

    override fun formatRangeTime(instant: Instant?, endDate: Instant): String {

        return DateUtils.formatDateRange(
            context,
            Formatter(Locale.getDefault()),
            instant?.toEpochMilli() ?: System.currentTimeMillis(), endDate.toEpochMilli(),
            DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_ABBREV_MONTH,
        ).toString()
    }
}
