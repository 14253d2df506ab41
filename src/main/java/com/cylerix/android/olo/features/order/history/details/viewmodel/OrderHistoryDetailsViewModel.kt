/*
 * Loads one past order by id and turns it into a single view state for its details screen; it also
 * handles resending the receipt and reordering. The init coroutine fetches the historical order,
 * takes the first value of the current order flow, geocodes the order address, and publishes the
 * state through LiveData. Both action methods read the lateinit historicalOrderInfo that init
 * assigns, so they rely on loading having finished. Before that, the read throws
 * UninitializedPropertyAccessException, which goes to that action's exception handler. Resending
 * toggles an in-progress flag on the existing state, and either the success path or the handler
 * clears it.
 */
package com.cylerix.android.olo.features.order.history.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.common.model.OrderItemListItem
import com.cylerix.android.olo.features.common.model.OrderPriceListItem
import com.cylerix.android.olo.features.order.history.details.model.OrderHistoryDetailsViewState
import com.cylerix.android.olo.features.order.history.details.model.OrderInfoListItem
import com.cylerix.android.olo.features.order.history.details.navigator.OrderHistoryDetailsNavigator
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.order.HistoricalOrderInfo
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ReorderUseCase
import com.cylerix.mobile.domain.usecase.order.ResendReceiptUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cylerix.android.olo.getIconForPayments
import com.cylerix.android.olo.getTitleForPayments
import com.cylerix.android.olo.paymentsToEntries

class OrderHistoryDetailsViewModel(
    private val orderId: String,
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val orderRepository: OrderRepository,
    private val resendReceiptUseCase: ResendReceiptUseCase,
    private val reorderUseCase: ReorderUseCase,
    private val geocoder: Geocoder,
    private val currencyFormatter: CurrencyFormatter,
    private val dateTimeFormatters: DateTimeFormatters,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Assigned through .value, so it must be written on the main thread. Every launch here runs on
     * main: init and reorder name dispatcherProvider.main, and the receipt launch uses
     * viewModelScope's default main dispatcher.
     */
    private val _viewState = MutableLiveData<OrderHistoryDetailsViewState>()
    val viewState: LiveData<OrderHistoryDetailsViewState> = _viewState

    /**
     * Assigned only inside the init coroutine. Reading it from the action methods before loading
     * completes throws instead of returning stale or empty data.
     */
    lateinit var historicalOrderInfo: HistoricalOrderInfo
    lateinit var currentOrderInfo: OrderInfo

    init {
        // If any load step fails, the handler only logs the error. _viewState then never receives
        // a value, and observers see nothing.
        viewModelScope.launch(
            dispatcherProvider.main +
                CoroutineExceptionHandler { _, e ->
                    Timber.w(e, "Could not load historical order data")
                }
        ) {
            historicalOrderInfo = orderRepository.getHistoricalOrder(orderId)
            // first() suspends until the flow emits once, then stops collecting. Loading cannot
            // finish until an order value is available.
            currentOrderInfo = observeOrderUseCase.flow.first()

            val orderAddressGeoPoint = geocoder.getGeoPointFromAddress(historicalOrderInfo.location.address)

            val orderDate = historicalOrderInfo.order.orderDateTime

            // The when covers both enum constants without an else branch. Adding an OrderType
            // value therefore makes this fail to compile until it is handled.
            val title = when (historicalOrderInfo.orderType) {
                OrderType.DELIVERY -> TextContainer.Res(R.string.history_details_delivery_title)
                OrderType.PICKUP -> TextContainer.Res(R.string.history_details_pickup_title)
            }
            // title format args followed by the formatted order date
            val mergedTitle = TextContainer.Res(
                title.stringRes,
                title.formatArgs + dateTimeFormatters.dateMonthDayYear.format(historicalOrderInfo.order.orderDateTime)
            )

            // Items are listed as bag items followed by discounts shown as reward items. The info
            // rows come in a fixed order: location, optional note, contact, payments, order
            // number.
            _viewState.value = OrderHistoryDetailsViewState(
                title = mergedTitle,
                orderDateTime = orderDate,
                isResendEmailInProgress = false,
                orderItems = historicalOrderInfo.order.items.map { OrderItemListItem.BagItem(it) } +
                    historicalOrderInfo.order.discounts.map { OrderItemListItem.RewardItem(it) },
                priceList = OrderPriceListItem.from(historicalOrderInfo.order),
                orderInfo = mutableListOf<OrderInfoListItem>().apply {
                    // When the address has no tag, addressTagName falls back to the literal
                    // "Other".
                    add(
                        OrderInfoListItem.Location(
                            title = when (historicalOrderInfo.orderType) {
                                OrderType.DELIVERY -> TextContainer.Res(R.string.delivery_details)
                                OrderType.PICKUP -> TextContainer.Res(R.string.pickup_details)
                                else -> TextContainer.Empty
                            },
                            geoPoint = orderAddressGeoPoint,
                            addressTagName = historicalOrderInfo.location.address.tag?.name ?: "Other",
                            address = historicalOrderInfo.location.address.toString(),
                            orderTime = historicalOrderInfo.order.orderDateTime
                        )
                    )

                    // isNotBlank skips both empty and whitespace-only notes. For example, a note
                    // of "  " produces no row, so the info list has four rows instead of five.
                    if (historicalOrderInfo.order.notes.isNotBlank()) {
                        add(
                            OrderInfoListItem.Information(
                                iconRes = R.drawable.ic_comment,
                                title = TextContainer.Res(R.string.order_note),
                                subtitle = historicalOrderInfo.order.notes
                            )
                        )
                    }
                    add(
                        OrderInfoListItem.Information(
                            iconRes = R.drawable.ui_ic_social_customer,
                            title = TextContainer.Res(R.string.checkout_contact),
                            subtitle = historicalOrderInfo.customerContactInfo.toString()
                        )
                    )
                    add(
                        OrderInfoListItem.Payments(
                            iconRes = getIconForPayments(historicalOrderInfo.order.payments),
                            title = getTitleForPayments(historicalOrderInfo.order.payments),
                            entries = paymentsToEntries(historicalOrderInfo.order.payments, currencyFormatter)
                        )
                    )
                    add(
                        OrderInfoListItem.Information(
                            iconRes = R.drawable.ic_receipt,
                            title = TextContainer.Res(R.string.order_no),
                            subtitle = historicalOrderInfo.order.orderNumber
                        )
                    )
                }
            )
        }
    }

    /**
     * Raises the in-progress flag, runs the resend, confirms to the user, and then lowers the
     * flag. If no view state has loaded yet, copy on null yields null, and the value stays null.
     */
    fun onEmailReceiptClicked(messagePresenter: MessagePresenter) {
        // The companion CoroutineExceptionHandler is passed as the key. This registers the custom
        // element in the standard handler slot of the context, where launch looks for uncaught
        // exceptions.
        viewModelScope.launch(EmailReceiptExceptionHandler(CoroutineExceptionHandler, messagePresenter)) {
            _viewState.value = viewState.value?.copy(isResendEmailInProgress = true)
            resendReceiptUseCase.run(
                historicalOrderInfo.order.merchantId,
                historicalOrderInfo.order.id,
                historicalOrderInfo.customerContactInfo.email
            )
            // This message appears only when run returns without throwing. On failure, the handler
            // shows the failure message instead, and this line is skipped.
            messagePresenter.showMessage(R.string.receipt_resent_confirmation)
            _viewState.value = viewState.value?.copy(isResendEmailInProgress = false)
        }
    }

    /**
     * Navigation to the bag happens only after reorderUseCase.run completes. A failure is only
     * logged, so the user stays on this screen with no message.
     */
    fun reorder(navigator: OrderHistoryDetailsNavigator) {
        viewModelScope.launch(dispatcherProvider.main + ReorderExceptionHandler(CoroutineExceptionHandler)) {
            reorderUseCase.run(historicalOrderInfo)
            navigator.navigateToBag()
        }
    }

    /**
     * Declared inner so it can reset _viewState. Resetting the flag here keeps the progress
     * indicator from staying on after a failed resend.
     */
    private inner class EmailReceiptExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val messagePresenter: MessagePresenter
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Fail to resend receipt")
            messagePresenter.showMessage(R.string.receipt_resent_failed)
            _viewState.value = viewState.value?.copy(isResendEmailInProgress = false)
        }
    }

    /**
     * Not inner, so it has no access to the view model's state. Its only effect is logging.
     */
    private class ReorderExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Fail to reorder")
        }
    }
}
