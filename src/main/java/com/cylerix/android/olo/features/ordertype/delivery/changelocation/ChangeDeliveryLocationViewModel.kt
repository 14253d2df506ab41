/*
 * Drives a delivery-address screen. On creation it reads the current order once, records its
 * merchant id, warns if that merchant offers no delivery, and publishes either the order's address
 * or a default one. When the user continues, it checks the chosen address with a delivery provider
 * built for the merchant, then either navigates back with a result or shows a warning. View state
 * and address are exposed as LiveData, and merchantId must be set by the init coroutine before
 * onContinueButtonClicked reads it.
 */
package com.cylerix.android.olo.features.ordertype.delivery.changelocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.model.ChangeDeliveryLocationViewState
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationNavigator
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationResult
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.ordertype.delivery.UnknownAddressException
import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

// TODO Refactor me, this view model have to many responsibilities, abstract things like
//    - _addressState i guess is an anti-pattern since this is the UI model yet we use it as state
//    - loadDefaultAddress
class ChangeDeliveryLocationViewModel(
    private val loadDefaultAddress: Boolean,
    observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    private val deliveryServiceProviderFactory: DeliveryServiceProviderFactory,
    private val getDefaultOrderDeliveryAddressUseCase: GetDefaultOrderDeliveryAddressUseCase,
    private val dispatcherProvider: DispatcherProvider
): ViewModel() {

    /**
     * Starts from a default view state; each update copies the current value, so fields not being
     * changed keep their values.
     */
    private val _viewState = MutableLiveData(ChangeDeliveryLocationViewState())
    val viewState: LiveData<ChangeDeliveryLocationViewState> = _viewState

    /**
     * Has no initial value, so observers receive nothing until the init coroutine publishes an
     * address.
     */
    private val _addressState: MutableLiveData<Address?> = MutableLiveData()
    val addressState: LiveData<Address?> = _addressState

    /**
     * Assigned only in the init coroutine. If the order flow emits nothing, it stays unset, and
     * onContinueButtonClicked then throws on reading it; its handler reports that as the generic
     * error message.
     */
    lateinit var merchantId: String

    init {
        // Any failure while loading is only logged, and the screen keeps its default state.
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
                Timber.w(e, "Could not load default delivery address")
            }) {
            // Only the first emission is read. With no emission the coroutine ends early, leaving
            // both merchantId and the address unset.
            val orderResult = observeOrderUseCase.flow.firstOrNull() ?: return@launch
            merchantId = orderResult.order.merchantId
            val merchant = merchantRepository.getMerchantDetails(orderResult.order.merchantId).first()
            // The warning is only added; the address below is still loaded, so the user can try
            // another location.
            if(!merchant.hasDelivery) {
                _viewState.value = _viewState.value?.copy(
                    warningText = TextContainer.Res(R.string.warn_outside_delivery_area)
                )
            }
            // When false, the address already on the order is shown; when true, the default
            // delivery address is shown instead.
            when (loadDefaultAddress) {
                false -> _addressState.value = orderResult.address
                else -> _addressState.value = getDefaultOrderDeliveryAddressUseCase.run()
            }
        }
    }

    fun onContinueButtonClicked(address: Address, navigator: ChangeDeliveryLocationNavigator, messagePresenter: MessagePresenter) {
        // The handler runs when the body throws, which skips the body's final progress reset. An
        // unknown address shows the outside-area warning, while any other error shows a message
        // and is logged. Both cases clear the progress flag here.
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, exception ->
                when (exception) {
                    is UnknownAddressException -> {
                        _viewState.value = _viewState.value?.copy(
                            warningText = TextContainer.Res(R.string.warn_outside_delivery_area)
                        )
                    }
                    else -> {
                        messagePresenter.showMessage(R.string.error_cant_start_order)
                        Timber.e(exception, "Could not update delivery order")
                    }
                }
                setOperationInProgress(false)
            }) {
            setOperationInProgress(true)
            val merchant = merchantRepository.getMerchantDetails(merchantId).first()
            // The provider is created per merchant, so the address check depends on that
            // merchant's delivery setup.
            val deliveryServiceProvider = deliveryServiceProviderFactory.create(merchant)
            val status = deliveryServiceProvider.checkDeliveryAddress(merchant, address)
            @Suppress("MANDATORY_BRACES_IN_WHEN")
            when(status) {
                CheckDeliveryResult.DeliveryAvailable -> {
                    navigator.goBackWithResult(
                        ChangeDeliveryLocationResult(merchantId, address)
                    )
                }
                is CheckDeliveryResult.UseThisLocation -> {

                    // Returns the suggested merchant's id with the user's own address, so the
                    // caller may switch merchants.
                    navigator.goBackWithResult(
                        ChangeDeliveryLocationResult(status.suggestedLocation.merchantId, address)
                    )
                }
                is CheckDeliveryResult.NotAvailable -> {
                    // A reason text from the provider takes precedence, and the generic
                    // outside-area string is the fallback.
                    val message = status.reason?.let {
                        TextContainer.Value(it)
                    } ?: TextContainer.Res(R.string.warn_outside_delivery_area)
                    _viewState.value = viewState.value?.copy(
                        warningText = message
                    )
                }
                else -> Unit
            }
            // Reached for every status, so the spinner clears whether or not navigation happened.
            setOperationInProgress(false)
        }
    }

    /**
     * Changes only the button progress flag and keeps the current warning text.
     */
    private fun setOperationInProgress(inProgress: Boolean) {
        _viewState.value = viewState.value?.copy(buttonProgressVisible = inProgress)
    }
}
