/*
 * Publishes the loyalty spots balance for the current order's contact email and merchant. If
 * loyalty is enabled at construction, the init block collects the observed order flow, queries the
 * repository for each new email and merchant pair, and exposes the result as a read-only ViewState
 * LiveData.
 */
package com.cylerix.android.olo.features.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.loyalty.LoyaltyRepository
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.loyalty.LoyaltyException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import timber.log.Timber

class LoyaltyMainViewModel(
    private val loyaltyEnabled: Boolean = false,
    observeOrderUseCase: ObserveOrderUseCase,
    private val loyaltyRepository: LoyaltyRepository,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {
    val viewState: LiveData<ViewState>

    private val _viewState = MutableLiveData<ViewState>(ViewState())

    init {
        viewState = _viewState

        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable, "Error when observing order in OrderViewModel")
        }
        // When loyalty is disabled, no collection starts and viewState keeps its default.
        if (loyaltyEnabled) {
            // Because of distinctUntilChanged, the repository is queried only when the email or
            // the merchant id changes.
            val flow = observeOrderUseCase.flow
                .map { Pair(it.contactInfo.email, it.order.merchantId) }
                .distinctUntilChanged()
                .onEach {
                    val (email, merchantId) = it
                    try {
                        val loyaltyInfo = loyaltyRepository.getLoyaltyInfoUsingEmail(email, merchantId)
                        // A null balance gives loyaltyEnabled false with spots 0, while a balance
                        // of 12 gives true and 12.
                        _viewState.value = ViewState(loyaltyEnabled = loyaltyInfo.spotsBalance != null, spots = loyaltyInfo.spotsBalance ?: 0)
                    } catch (e: LoyaltyException) {
                        // Only a LoyaltyException resets the state; any other failure ends
                        // collection and is logged by the handler.
                        _viewState.value = ViewState()
                    }
                }
            flow.launchIn(viewModelScope + dispatcherProvider.main + handler)
        }
    }
}
