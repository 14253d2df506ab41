/*
 * Builds the payment-details view state from the order stream. For each order emission it reads
 * the first merchant-details value, works out whether payment tabs show, and publishes that flag
 * with the fixed initial payment type. Collection runs in the view-model scope, so it stops when
 * the view model is cleared.
 */
package com.cylerix.android.olo.features.checkout.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

internal class PaymentDetailsViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val initialPaymentType: PaymentType,
    private val merchantRepository: MerchantRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _viewState = MutableLiveData<PaymentDetailsViewState>()
    /**
     * Data-class equality drops repeated states, so re-emitted orders with an unchanged flag don't
     * notify observers again.
     */
    val viewState: LiveData<PaymentDetailsViewState> = _viewState.distinctUntilChanged()

    init {
        observeOrderUseCase.flow
            .onEach { orderInfo ->
                val merchant = merchantRepository.getMerchantDetails(orderInfo.order.merchantId).first()
                // Payment tabs are only shown when the order type allows paying later
                val payLaterEnabled = merchant.orderTypeInfoForType(orderInfo.orderType)?.payLaterEnabled ?: false
                // flowOn below runs this on the main dispatcher, which LiveData's value setter
                // requires. A missing order-type entry gives false.
                _viewState.value = PaymentDetailsViewState(
                    tabsVisible = payLaterEnabled,
                    selectedPaymentType = initialPaymentType
                )
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(viewModelScope)
    }
}
