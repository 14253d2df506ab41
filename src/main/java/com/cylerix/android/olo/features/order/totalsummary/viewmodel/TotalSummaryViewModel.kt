/*
 * Builds the price list for the total summary screen from one of two sources, chosen at
 * construction. With a historical order id, it fetches that order once and maps it straight to
 * list items. Otherwise it observes the current order and, on each emission, rebuilds the list
 * with an optional tip row and a total that includes the tip. Either way the result is posted to
 * viewState on the main dispatcher. Failures are only logged.
 */
package com.cylerix.android.olo.features.order.totalsummary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.common.model.OrderPriceListItem
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveRewardDiscountFromOrderUseCase

import java.math.BigDecimal

import com.cylerix.mobile.android.views.message.MessagePresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import timber.log.Timber

class TotalSummaryViewModel(
    val historicalOrderId: String?,
    val tipAmount: String?,
    observeOrderUseCase: ObserveOrderUseCase,
    val orderRepository: OrderRepository,

    val removeRewardDiscountFromOrderUseCase: RemoveRewardDiscountFromOrderUseCase,

    val dispatcherProvider: DispatcherProvider
    ) : ViewModel() {

        /**
         * Starts with an empty list so observers get a value before any order loads.
         */
        private val _viewState: MutableLiveData<TotalSummaryViewState> = MutableLiveData(
            TotalSummaryViewState(emptyList())
        )
        val viewState: LiveData<TotalSummaryViewState> = _viewState

    init {
        val orderId = historicalOrderId
        if (orderId != null) {
            // A failed fetch is only logged, which leaves the empty starting list in place.
            viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
                Timber.w(e, "fail to load total summary")
            }) {
                val historicalOrder = orderRepository.getHistoricalOrder(orderId)
                val order = historicalOrder.order
                _viewState.value = TotalSummaryViewState(OrderPriceListItem.from(order))
            }
        } else {


            observeOrderUseCase.flow.onEach {
                // A null tipAmount counts as zero. A string that is not a number throws, and the
                // catch below logs it, which ends the observation.
                val tip = (tipAmount ?: "0").toBigDecimal()

                val order = it.order
                val items = mutableListOf<OrderPriceListItem>()

                // Adds the order's own rows to items first, so the tip and total rows follow them.
                OrderPriceListItem.from(items, order)
                // compareTo ignores scale, so a tip of "0.00" adds no row, where equals would not
                // match ZERO.
                if (tip.compareTo(BigDecimal.ZERO) != 0) {
                    items.add(OrderPriceListItem.SimpleValueRes(R.string.tip, tip))
                }
                // For example, a display total of 12.50 with a tip of "2" gives 14.50.
                val total = order.displayTotalAmount + tip
                items.add(OrderPriceListItem.TotalValue(R.string.total, total))
                _viewState.value = TotalSummaryViewState(
                    items
                )


            }.catch {
                Timber.w(it, "fail to load total summary")
            }.flowOn(dispatcherProvider.main)
                .launchIn(viewModelScope + dispatcherProvider.main)
        }
    }

    /**
     * Removes the reward from the current order; the observed order then rebuilds the list. A
     * failure shows the could-not-remove-reward message.
     */
    fun onRewardDiscountRemoved(rewardId: String, messagePresenter: MessagePresenter) {
        viewModelScope.launch(
            dispatcherProvider.main + TotalSummaryViewModelRewardExceptionHandler(CoroutineExceptionHandler, messagePresenter)
        ) {
            removeRewardDiscount(rewardId)
        }
    }
}
