/*
 * One ordered item, shown as quantity and title in its row.
 */
package com.cylerix.android.olo.features.order.history.list.model

data class OrderItem(
    val title: String,
    val quantity: Int
)
