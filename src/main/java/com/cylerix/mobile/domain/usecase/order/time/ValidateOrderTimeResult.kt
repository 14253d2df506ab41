package com.cylerix.mobile.domain.usecase.order.time

import java.time.ZonedDateTime

/**
 * This is the outcome of checking a requested order time. Only UseSuggestedTime carries data.
 */
sealed class ValidateOrderTimeResult {
    /**
     * The requested time can be used as it is.
     */
    object Ok : ValidateOrderTimeResult()

    /**
     * Ordering is not available on the specified date for the type of order requested
     */
    object ChooseNewTime : ValidateOrderTimeResult()

    /**
     * Ordering is available but not for the time requested. This return value supplies a
     * suggested alternative
     */
    data class UseSuggestedTime(val suggestedTime: ZonedDateTime) : ValidateOrderTimeResult()

    object OrderingNotAvailable : ValidateOrderTimeResult()
}
