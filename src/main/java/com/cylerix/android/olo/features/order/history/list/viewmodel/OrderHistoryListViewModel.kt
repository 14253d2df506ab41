/*
 * Loads a customer's past orders for one merchant, turns them into list items and publishes them
 * through LiveData, and can copy one of those orders back into the bag. Construction starts the
 * load. Its result fills orderInfos, which reorder later searches by item id, so reorder depends
 * on a finished load. Both actions run in viewModelScope with an exception handler that logs, and
 * a failed load also publishes the Error state.
 */
package com.cylerix.android.olo.features.order.history.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.history.list.model.HistoryOrderListItem
import com.cylerix.android.olo.features.order.history.list.model.OrderHistoryViewState
import com.cylerix.android.olo.features.order.history.list.model.OrderItem
import com.cylerix.android.olo.features.order.history.list.navigator.OrderHistoryListNavigator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.usecase.order.GetOrdersHistoryUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ReorderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderHistoryListViewModel(
    private val customerId: String,
    private val merchantId: String,
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val reorderUseCase: ReorderUseCase,
    private val getOrdersHistoryUseCase: GetOrdersHistoryUseCase,
    private val dispatcherProvider: DispatcherProvider =
        DefaultDispatcherProviderImpl(),
) : ViewModel() {

    internal val _viewState = MutableLiveData<OrderHistoryViewState>()
    val viewState: LiveData<OrderHistoryViewState> = _viewState
    internal var currentOrderInfo: OrderInfo? = null
    /**
     * Set only by loadData; reading it before the first load finishes throws, and reorder's
     * handler then just logs that.
     */
    private lateinit var orderInfos: List<HistoricalOrderInfo>

    init {
        loadData()
    }

    fun reorder(navigator: OrderHistoryListNavigator, item: HistoryOrderListItem) {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.e(e, "Fail to reorder")
        }
        viewModelScope.launch(
            dispatcherProvider.main + exceptionHandler
        ) {
            // Matches the tapped item back to its source order by id; with no match, first throws
            // and the handler logs it, so no navigation happens.
            val historicalOrderInfo = orderInfos.first { it.order.id == item.id }
            reorderUseCase.run(historicalOrderInfo)
            // Reached only when reorderUseCase.run returns normally.
            navigator.navigateToBag()
        }
    }

    fun loadData() {
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.w(e, "Fail to load orders history data")
            _viewState.value = OrderHistoryViewState.Error
        }
        viewModelScope.launch(
            context = dispatcherProvider.main + exceptionHandler
        ) {
            // Replaces the stored orders on every call, so a later reorder searches the latest
            // list.
            orderInfos = getOrdersHistoryUseCase.run(
                merchantId = merchantId,
                customerId = customerId
            )
            // Waits for the first value of the observed order and keeps it alongside the history.
            currentOrderInfo = observeOrderUseCase.flow.first()
            val orderItems = orderInfos.map { historicalOrderInfo ->
                // First order type is delivery, second is pickup
                val title = when (historicalOrderInfo.orderType.ordinal) {
                    0 -> TextContainer.Res(R.string.delivery_details)
                    1 -> TextContainer.Res(R.string.pickup_details)
                    else -> TextContainer.Empty
                }
                HistoryOrderListItem(
                    id = historicalOrderInfo.order.id,
                    title = title,
                    date = historicalOrderInfo.order.orderDateTime,
                    price = historicalOrderInfo.order.payments.sumOf { it.totalAmount },
                    itemList = historicalOrderInfo.order.items.map { orderItem ->
                        OrderItem(
                            title = orderItem.name,
                            quantity = orderItem.quantity
                        )
                    },
                    isShowMoreOpen = false
                )
            }
            // Published only after every order is mapped; a throw before this point skips it and
            // yields Error instead.
            _viewState.value = OrderHistoryViewState.Success(orderItems)
        }
    }
}
