/*
 * Turns Instants into display strings, either a single moment or a start-to-end range.
 */
package com.cylerix.mobile.android.utilities.formatter

import java.time.Instant

interface DateRangeFormatter {
    fun formatDateTime(time: Instant): String
    fun formatRangeTime(instant: Instant?, endDate: Instant): String
}
