/*
 * Keeps the latest order main item in a conflated broadcast channel and exposes it as a flow. An
 * update either sends a whole item or copies the current item with some fields replaced. lastValue
 * reads back whatever was sent last.
 */
package com.cylerix.android.olo.features.order.item.common.watcher

import com.cylerix.mobile.domain.order.OrderItemModifierGroup
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderSubItemGroup
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

@ExperimentalCoroutinesApi
class OrderItemWatcher {
    private val channel = ConflatedBroadcastChannel<OrderMainItem>()
    /**
     * Each new collector first gets the most recent item and then later ones. Values sent in quick
     * succession may be skipped.
     */
    val orderItemFlow: Flow<OrderMainItem> = channel.asFlow()

    /**
     * Every default reads lastValue, so a whole item must be sent first. Until then channel.value
     * throws IllegalStateException.
     */
    fun notifyOrderItemUpdate(
        notes: String? = lastValue.notes,
        quantity: Int = lastValue.quantity,
        amount: BigDecimal = lastValue.amount,
        modifiersGroups: List<OrderItemModifierGroup> = lastValue.modifiersGroups,
        subItemsGroups: List<OrderSubItemGroup> = lastValue.subItemsGroups
    ) {
        val orderItem = lastValue.copy(
            quantity = quantity,
            notes = notes,
            amount = amount,
            modifiersGroups = modifiersGroups,
            subItemsGroups = subItemsGroups
        )
        channel.trySend(orderItem)
    }

    fun notifyOrderItemUpdate(orderItem: OrderMainItem) {
        channel.trySend(orderItem)
    }

    /**
     * Reads the channel's current value without suspending. It holds the last item sent by either
     * overload.
     */
    val lastValue: OrderMainItem
        get() = channel.value
}
