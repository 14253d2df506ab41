/*
 * Holds one immutable snapshot of the receipt screen; the defaults mean a disabled button, no rows
 * and no total.
 */
package com.cylerix.android.olo.features.status.receipt

import com.cylerix.android.olo.features.common.model.OrderItemListItem
import java.math.BigDecimal

data class ReceiptViewState(
    val resendReceiptButtonEnabled: Boolean = false,
    val bagReceiptItems: List<OrderItemListItem> = emptyList(),
    val total: BigDecimal? = null
)
