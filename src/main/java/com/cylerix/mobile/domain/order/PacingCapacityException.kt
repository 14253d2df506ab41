/*
 * Order failure for a full time slot, carrying alternate date-times to offer instead.
 */
package com.cylerix.mobile.domain.order

import java.time.ZonedDateTime

class PacingCapacityException(
    val alternateDateTimes: List<ZonedDateTime>
) : OrderException("The requested time slot does not have enough capacity for the order")
