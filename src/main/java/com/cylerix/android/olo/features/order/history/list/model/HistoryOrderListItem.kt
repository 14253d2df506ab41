/*
 * One order history row: its id keys diffing, and isShowMoreOpen chooses all items or the first
 * three.
 */
package com.cylerix.android.olo.features.order.history.list.model

import com.cylerix.android.util.text.TextContainer

import java.math.BigDecimal
import java.time.ZonedDateTime

data class HistoryOrderListItem(
    val id: String,
    val title: TextContainer,
    val date: ZonedDateTime?,
    val price: BigDecimal,
    val itemList: List<OrderItem>,
    val isShowMoreOpen: Boolean,
)
