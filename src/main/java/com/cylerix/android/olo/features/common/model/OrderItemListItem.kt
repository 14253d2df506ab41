/*
 * Defines the rows of an order item list: numbered placeholders, bag items wrapping an order item,
 * and reward items wrapping a discount.
 */
package com.cylerix.android.olo.features.common.model

import com.cylerix.mobile.domain.order.Discount
import com.cylerix.mobile.domain.order.OrderMainItem

sealed class OrderItemListItem {
    data class Placeholder(val number: Int) : OrderItemListItem()
    data class BagItem(val orderItem: OrderMainItem) : OrderItemListItem()
    data class RewardItem(val discount: Discount) : OrderItemListItem()
}
