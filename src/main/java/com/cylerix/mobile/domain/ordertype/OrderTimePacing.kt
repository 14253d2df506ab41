/*
 * With pacing on, a time inside a pacing window is kept. Any other time moves to the start of a
 * later window, flagged when that start falls on a later day and the window carries over.
 */
package com.cylerix.mobile.domain.ordertype

import com.cylerix.mobile.android.isAfterOrEqual
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.OrderTypeInfo
import com.cylerix.mobile.domain.order.OrderTime

fun adjustOrderTimeWithPacing(
    orderTime: OrderTime,
    merchant: Merchant,
    orderTypeInfo: OrderTypeInfo
): OrderTime = if (!merchant.orderPacingEnabled) {
    orderTime
} else {
    // Windows are flattened in schedule order, and the first match in list order is taken, not the
    // earliest one.
    val pacingSchedule = orderTypeInfo
        .schedule
        .flatMap { it.pacing.orEmpty() }
    val issuedFor = orderTime.dateTime
    val validPacingItem =
        pacingSchedule.firstOrNull { issuedFor.isAfterOrEqual(it.startDateTime) && issuedFor.isBefore(it.endDateTime) }
    if (validPacingItem == null) {
        // Move the order time to the first pacing window that has not ended yet
        val firstValidPacingItem = pacingSchedule
            .firstOrNull { !(issuedFor.isAfter(it.startDateTime) && !issuedFor.isBefore(it.endDateTime)) }
            ?: throw NoValidOrderTimeFoundException()
        // Example: an order at Monday 23:00 moved to a carrying-over window at Tuesday 10:00 is
        // flagged, while a window later on Monday is not.
        val newDate = firstValidPacingItem.startDateTime.takeIf {
            it.toLocalDate().isAfter(issuedFor.toLocalDate()) && firstValidPacingItem.carriesOver
        }?.toLocalDate()
        OrderTime(
            orderTime.isAsap,
            firstValidPacingItem.startDateTime,
            firstValidPacingItem.startDateTime,
            newDate != null
        )
    } else {
        orderTime
    }
}
