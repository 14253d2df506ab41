/*
 * Turns an order time into display text relative to a given current time.
 */
package com.cylerix.android.util

import java.time.ZonedDateTime

interface OrderStatusTimeFormatter {
  fun format(orderTime: ZonedDateTime, now: ZonedDateTime): String
}
