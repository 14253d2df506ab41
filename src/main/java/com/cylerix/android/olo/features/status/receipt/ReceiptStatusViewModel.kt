/*
 * Loads a past order by its id and turns it into the receipt screen's state. Until loading
 * finishes, the state shows five placeholder rows, a disabled resend button and no total.
 * onLoadDataRequested fetches the order on the main dispatcher and keeps it in orderInfo. It then
 * replaces the state with the order's items followed by its discounts, plus a total that includes
 * tips.
 */
package com.cylerix.android.olo.features.status.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.common.model.OrderItemListItem.BagItem
import com.cylerix.android.olo.features.common.model.OrderItemListItem.Placeholder
import com.cylerix.android.olo.features.common.model.OrderItemListItem.RewardItem
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderRepository
import kotlinx.coroutines.launch

class ReceiptStatusViewModel(
    internal val orderId: String,
    private val orderRepository: OrderRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * The placeholders are indexed 0 to 4, so the list has rows to show before any data arrives.
     */
    private val _viewState = MutableLiveData(ReceiptViewState(bagReceiptItems = List(5) { i -> Placeholder(i) }))
    val viewState: LiveData<ReceiptViewState> = _viewState

    /**
     * Set only by onLoadDataRequested, so reading it before the fetch returns throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var orderInfo: HistoricalOrderInfo

    /**
     * Data loading
     */

    fun onLoadDataRequested() = viewModelScope.launch(dispatcherProvider.main) {
        orderInfo = orderRepository.getHistoricalOrder(orderId)

        with(orderInfo.order) {
            // Bag items always come before reward rows. For example, two items and one discount
            // give three rows in that order.
            val receiptItems = items.map(::BagItem) + discounts.map(::RewardItem)
            // Adds the tips from every payment to the displayed amount, so 20.00 with tips of 2.00
            // and 1.50 gives 23.50. With no payments the sum is zero.
            val total = displayTotalAmount + payments.sumOf { it.tipAmount }

            _viewState.value = ReceiptViewState(
                resendReceiptButtonEnabled = true,
                bagReceiptItems = receiptItems,
                total = total
            )
        }
    }
}
