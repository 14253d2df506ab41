/*
 * Screen state, either Success with a list (empty by default) or a data-free Error.
 */
package com.cylerix.android.olo.features.order.history.list.model

sealed class OrderHistoryViewState {
    data class Success(val ordersHistoryList: List<HistoryOrderListItem> = emptyList()) : OrderHistoryViewState()
    object Error : OrderHistoryViewState()
}
