/*
 * Holds the latest order info in a state flow. Publishers call notifyOrderUpdated, and readers
 * either collect orderFlow, which skips the initial null, or read the current value.
 */
package com.cylerix.mobile.domain.usecase.order

import com.cylerix.mobile.domain.order.OrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class CurrentOrderWatcher {

    private val _orderFlow: MutableStateFlow<OrderInfo?> = MutableStateFlow(null)

    val orderFlow: Flow<OrderInfo> = _orderFlow.filterNotNull()

    /**
     * Throws IllegalArgumentException if read before the first notifyOrderUpdated; use
     * currentOrNull when that can happen.
     */
    val value: OrderInfo
        get() = requireNotNull(_orderFlow.value)

    /**
     * The last published order, or null before the first update.
     */
    val currentOrNull: OrderInfo?
        get() = _orderFlow.value

    fun notifyOrderUpdated(orderInfo: OrderInfo) {
        _orderFlow.value = orderInfo
    }
}
