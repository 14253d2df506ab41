/*
 * Holds what the order history details view shows: a title, an optional order time, whether an
 * email resend is running, and the item, price and order info lists.
 */
package com.cylerix.android.olo.features.order.history.details.model

import com.cylerix.android.olo.features.common.model.OrderItemListItem
import com.cylerix.android.olo.features.common.model.OrderPriceListItem
import com.cylerix.android.util.text.TextContainer
import java.time.ZonedDateTime

data class OrderHistoryDetailsViewState(
    val title: TextContainer,
    val orderDateTime: ZonedDateTime?,
    val isResendEmailInProgress: Boolean,
    val orderItems: List<OrderItemListItem>,
    val priceList: List<OrderPriceListItem>,
    val orderInfo: List<OrderInfoListItem>
) {
    /**
     * The empty companion object lets extension members be declared on the type itself.
     */
    companion object
}
