/*
 * Describes one order type's schedule, lead time, minimum amount and features.
 */
package com.cylerix.mobile.domain.merchant

import java.math.BigDecimal

data class OrderTypeInfo(
    val orderTypeId: String,
    val schedule: List<Schedule> = emptyList(),
    val leadTime: Long = 0L,
    val minAmount: BigDecimal? = null,
    val payLaterEnabled: Boolean = false,
    val features: List<OrderTypeFeature> = emptyList()
) {
    /**
     * True only if some schedule day has a pacing slot; null pacing counts as empty.
     */
    val slotsAvailable get() = schedule
        .flatMap { it.pacing ?: listOf() }
        .any()
}
