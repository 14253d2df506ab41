/*
 * Holds the delivery address form state in LiveData for a screen to observe. On creation it
 * subscribes to the order flow and, for each order, refreshes the search-suggestion bounds from
 * the order's merchant group. The address is filled from the device location, a saved address for
 * a tag, or a clicked suggestion. Each path copies the existing state, so an address only lands
 * once the first order emission has created a state; before that the result is dropped.
 */
package com.cylerix.android.olo.features.common.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.geo.Location
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.permission.PermissionChecker
import com.cylerix.mobile.domain.permission.PermissionRequester
import com.cylerix.mobile.domain.permission.RequestPermissionCallback
import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByLocationProviderUseCase
import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByTagUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import timber.log.Timber

class DeliveryAddressInputViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    private val getCustomerAddressByTagUseCase: GetCustomerAddressByTagUseCase,
    private val getCustomerAddressByLocationProviderUseCase: GetCustomerAddressByLocationProviderUseCase,
    private val locationSuggestionsRepository: LocationSuggestionsRepository,
    private val locationPermissionChecker: PermissionChecker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val _viewState = MutableLiveData<DeliveryAddressInputViewState>()
    val viewState: LiveData<DeliveryAddressInputViewState> = _viewState

    internal var currentAddressTag: AddressTag = AddressTag.HOME

    internal val draftAddresses = mutableMapOf<AddressTag, Address>()

    init {
        // Collection runs on the main dispatcher inside viewModelScope, so it stops when the
        // ViewModel is cleared, and each emission calls getMerchantGroupById.
        observeOrderUseCase.flow
            .onEach {
                // Each order emission updates the suggestion bounds and keeps any address already
                // picked.
                val bounds = merchantRepository.getMerchantGroupById(
                    it.order.merchantId
                ).getBounds()
                // On the first emission the state is null, so a new state holds only the bounds;
                // later emissions take the copy branch.
                _viewState.value = _viewState.value?.copy(searchSuggestionBounds = bounds)
                    ?: DeliveryAddressInputViewState(searchSuggestionBounds = bounds)
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(viewModelScope + dispatcherProvider.main)
    }

    /**
     * Errors from the use case are only logged by the handler and leave the state unchanged; a
     * still-null state stays null.
     */
    fun getUserAddressFromLocation() {
        viewModelScope.launch(
            dispatcherProvider.main + CoroutineExceptionHandler { _, exception ->
                Timber.w(exception, "Could not get user location")
            }
        ) {
            _viewState.value = _viewState.value?.copy(
                address = getCustomerAddressByLocationProviderUseCase.run()
            )
        }
    }

    /**
     * Same flow as the location lookup: a failed lookup is logged and the state stays unchanged.
     */
    fun loadAddressByTag(addressTag: AddressTag) {
        viewModelScope.launch(
            dispatcherProvider.main + CoroutineExceptionHandler { _, exception ->
                Timber.w(exception, "Could not get user saved address")
            }
        ) {
            _viewState.value = _viewState.value?.copy(
                address = getCustomerAddressByTagUseCase.run(addressTag)
            )
        }
    }

    fun onAddressSuggestionClicked(location: Location?) {
        // Null input, a null lookup result or a null address all return without touching the
        // state.
        if (location == null) return
        viewModelScope.launch(dispatcherProvider.main) {
            val address =
                locationSuggestionsRepository.getLocationById(location.id)?.address ?: return@launch
            _viewState.value = _viewState.value?.copy(address = address)
        }
    }

    fun onMyLocationRequested(permissionRequester: PermissionRequester, messagePresenter: MessagePresenter) {
        // With permission already granted the lookup runs at once; otherwise nothing happens until
        // the requester calls back, either running the same lookup or showing the
        // permission_denied message.
        if (locationPermissionChecker.isPermissionGranted()) {
            getUserAddressFromLocation()
            return
        }
        permissionRequester.requestPermission(object : RequestPermissionCallback {
            override fun onRequestedPermissionsGranted() = getUserAddressFromLocation()

            override fun onRequestedPermissionsDenied() =
                messagePresenter.showMessage(R.string.permission_denied)
        })
    }
}
