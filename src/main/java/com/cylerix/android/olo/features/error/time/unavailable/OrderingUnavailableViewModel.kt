/*
 * Drives the screen shown when ordering is unavailable. On creation it reads the current order
 * once, looks up that order's merchant, and publishes a view state whose gift card button and
 * description depend on whether the merchant accepts gift card payment. Later clicks reuse the
 * stored order, either to open gift card purchase for the merchant's organization or to cancel the
 * order and return to splash.
 */
package com.cylerix.android.olo.features.error.time.unavailable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.error.time.unavailable.navigator.OrderingUnavailableNavigator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.CancelOrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OrderingUnavailableViewModel(
    val cancelOrderUseCase: CancelOrderUseCase,
    val merchantRepository: MerchantRepository,
    val observeOrderUseCase: ObserveOrderUseCase,
    val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Set by the init coroutine from the first emitted order. The click handlers read it, so they
     * need that coroutine to have finished first.
     */
    lateinit var orderInfo: OrderInfo

    private val _viewState: MutableLiveData<OrderingUnavailableViewState> = MutableLiveData()
    val viewState: LiveData<OrderingUnavailableViewState> = _viewState

    init {
        viewModelScope.launch(context = dispatcherProvider.main) {
            // first() suspends until the flow emits once and then stops collecting, so later
            // changes to the order do not update this screen.
            orderInfo = observeOrderUseCase.flow.first()
            val merchant = merchantRepository.getMerchantDetails(orderInfo.order.merchantId).first()
            val isGiftCardPaymentEnabled = merchant.giftCardPaymentEnabled

            // If gift card payment is enabled, the button is shown and the description invites
            // buying gift cards. Otherwise the button is hidden and the plain description is used.
            val viewState = OrderingUnavailableViewState(
                giftCardButtonVisible = isGiftCardPaymentEnabled,
                progressVisible = false,
                descriptionText = if (isGiftCardPaymentEnabled) {
                    TextContainer.Res(R.string.dialog_error_description_unable_to_take_more_orders_buy_giftcards)
                } else {
                    TextContainer.Res(R.string.dialog_error_description_unable_to_take_more_orders)
                }
            )
            _viewState.value = viewState
        }
    }

    fun onBuyEGiftCardsClicked(navigator: OrderingUnavailableNavigator) {
        viewModelScope.launch(context = dispatcherProvider.main) {
            val merchantId = orderInfo.order.merchantId
            // The gift card page is per organization, which only the merchant group knows.
            val orgId = merchantRepository.getMerchantGroupById(merchantId).organizationId
            navigator.goToBuyEGiftCardFragment(orgId, merchantId, OnBuyEGiftCardsClickedAction)
        }
    }

    fun onCancelOrderClicked(navigator: OrderingUnavailableNavigator) {
        // The handler only logs. If run() throws, goBackToSplash is never reached and the user
        // stays on this screen.
        viewModelScope.launch(CancelOrderExceptionHandler(CoroutineExceptionHandler)) {
            cancelOrderUseCase.run()
            navigator.goBackToSplash()
        }
    }
}
