/*
 * Describes when an order is due; displayDateTime defaults to dateTime and carryOver to false.
 */
package com.cylerix.mobile.domain.order

import java.time.ZonedDateTime

data class OrderTime(
    val isAsap: Boolean,
    val dateTime: ZonedDateTime,
    val displayDateTime: ZonedDateTime = dateTime,
    val carryOver: Boolean = false
)
