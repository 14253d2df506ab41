/*
 * Builds the screen state for an order that exceeds a merchant's maximum amount. On creation it
 * reads the current order once, fetches that order's merchant, and publishes the description and
 * button texts in one update. Until then the state shows progress only. phoneNumber is set just
 * before that update, so it is filled by the time progress hides.
 */
package com.cylerix.android.olo.features.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OrderMaximumReachedViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    currencyFormatter: CurrencyFormatter,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with progress visible and default texts until the init coroutine replaces it.
     */
    private val _viewState = MutableLiveData(ViewState(progressVisible = true))
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Stays empty until the merchant loads; a blank value selects the no-phone texts below.
     */
    var phoneNumber: String = ""

    init {
        // Loads the merchant of the current order to show its order limit and phone number
        viewModelScope.launch(dispatcherProvider.main) {
            // first() takes only the current order and stops collecting, so later order changes do
            // not refresh this screen.
            val order = observeOrderUseCase.flow.first()
            val merchantId = order.order.merchantId
            val merchant = merchantRepository.getMerchantDetails(merchantId).first()
            phoneNumber = merchant.phone

            // A null limit becomes an empty string, so the description is still formatted, with ""
            // in the amount slot.
            val maxOrderAmount = merchant.maxOrderAmount
                ?.let { currencyFormatter.formatShort(it) }
                .orEmpty()

            // A blank phone gives the no-phone description and a dismiss button; otherwise the
            // phone goes into the text and the button reads call.
            _viewState.value = ViewState(
                descriptionText = if (phoneNumber.isBlank()) {
                    TextContainer.Res(R.string.order_error_maximum_reached_description_no_phone, maxOrderAmount)
                } else {
                    TextContainer.Res(R.string.order_error_maximum_reached_description_with_phone, phoneNumber, maxOrderAmount)
                },
                buttonText = if (phoneNumber.isBlank()) {
                    TextContainer.Res(R.string.dialog_dismiss)
                } else {
                    TextContainer.Res(R.string.call)
                },
                progressVisible = false
            )
        }
    }
}
