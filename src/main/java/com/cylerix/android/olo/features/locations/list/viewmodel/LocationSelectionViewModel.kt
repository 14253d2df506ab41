/*
 * Drives a screen where the user picks a merchant location for pickup or delivery, exposing
 * address, map and list, and two bottom-sheet states as LiveData. User actions such as typing an
 * address, using the device location, tapping a marker or tab, or choosing a suggestion first
 * update the address or user geo point. They then rebuild markers and list rows from allLocations
 * through updateLocationsState. Which merchants appear depends on orderTypeFilter, and each
 * merchant's chip labels and enabled flags come from GetOrderEstimationUseCase. State is written
 * on the main dispatcher, and coroutines launched with an exception handler log failures; the
 * address actions also show an error text in the address state.
 */
package com.cylerix.android.olo.features.locations.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.common.OrderEstimationUtil
import com.cylerix.android.olo.features.common.location.LocationListItem
import com.cylerix.android.olo.features.common.location.OrderTypeChipState
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionAddressState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetDetailsViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionBottomSheetSavedAddressesViewState
import com.cylerix.android.olo.features.locations.list.model.LocationSelectionViewState
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.domain.permission.AndroidLocationPermissionRequester
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.Geocoder
import com.cylerix.mobile.domain.geo.Location
import com.cylerix.mobile.domain.geo.LocationProvider
import com.cylerix.mobile.domain.geo.LocationSuggestionsRepository
import com.cylerix.mobile.domain.geo.distanceTo
import com.cylerix.mobile.domain.geo.formatter.DistanceFormatter
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.permission.PermissionChecker
import com.cylerix.mobile.domain.permission.PermissionRequester
import com.cylerix.mobile.domain.permission.RequestPermissionCallback
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.OrderingAvailability
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.cylerix.android.olo.isNotZero

/**
 * The Boolean flags are fixed for the life of the model: isOrderNow decides whether merchants are
 * filtered by order type, pickupAvailable picks the starting tab, and isOrderNow or
 * startedFromConsumerApp hide the list at start.
 */
class LocationSelectionViewModel(
    internal val startedFromConsumerApp: Boolean,
    internal val defaultMerchantId: String,
    private val isOrderNow: Boolean,
    private val pickupAvailable: Boolean,
    internal val merchantRepository: MerchantRepository,
    internal val sessionRepository: SessionRepository,
    internal val customerRepository: CustomerRepository,
    internal val locationSuggestionsRepository: LocationSuggestionsRepository,
    private val locationPermissionChecker: PermissionChecker,
    private val locationProvider: LocationProvider,
    private val getOrderEstimationUseCase: GetOrderEstimationUseCase,
    private val geocoder: Geocoder,
    private val distanceFormatter: DistanceFormatter,
    private val dateTimeFormatters: DateTimeFormatters,
    private val currencyFormatter: CurrencyFormatter,
    internal val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Holds the chosen address with its field text and error text; updates go through copy, so a
     * null value would stay null.
     */
    internal val _addressState = MutableLiveData(LocationSelectionAddressState())
    val addressState: LiveData<LocationSelectionAddressState> = _addressState

    /**
     * The starting tab follows pickupAvailable: true gives PICKUP on tab 1, false gives DELIVERY
     * on tab 0, matching the ordinal mapping in onTabIndexSelected. Map and list start empty with
     * no user position.
     */
    internal val _viewState: MutableLiveData<LocationSelectionViewState> = run {
        val selectedOrderType = if (pickupAvailable) OrderType.PICKUP else OrderType.DELIVERY
        val defaultMerchantIndex = when (selectedOrderType) {
            OrderType.PICKUP -> if (pickupAvailable) 1 else 0
            OrderType.DELIVERY -> 0
        }
        MutableLiveData(
            LocationSelectionViewState(
                title = TextContainer.Empty,
                selectedOrderType = selectedOrderType,
                selectedTabIndex = defaultMerchantIndex,
                userGeoPoint = null,
                isListVisible = !(isOrderNow || startedFromConsumerApp),
                mapAnimateCamera = true,
                mapLocations = emptyList(),
                mapSelectedMerchantId = null,
                listLocations = emptyList(),
                savedDeliveryAddresses = emptyList(),
                searchSuggestionBounds = null
            )
        )
    }
    val viewState: LiveData<LocationSelectionViewState> = _viewState

    /**
     * The details sheet starts hidden and is replaced as a whole by updateBottomSheetDetailsState.
     */
    internal val _selectedLocationViewState = MutableLiveData<LocationSelectionBottomSheetDetailsViewState>(
        LocationSelectionBottomSheetDetailsViewState.Hidden
    )
    val selectedLocationViewState: LiveData<LocationSelectionBottomSheetDetailsViewState> = _selectedLocationViewState

    internal val _savedAddressesViewState = MutableLiveData<LocationSelectionBottomSheetSavedAddressesViewState>(
        LocationSelectionBottomSheetSavedAddressesViewState.Hidden
    )
    val savedAddressesViewState: LiveData<LocationSelectionBottomSheetSavedAddressesViewState> = _savedAddressesViewState

    /**
     * Every merchant of the group, unfiltered; list rows, map markers and the details sheet are
     * all derived from it, so while it is empty they show nothing.
     */
    internal var allLocations: List<Merchant> = emptyList()
    /**
     * While this is empty the saved-addresses sheet stays hidden, whatever the caller asks.
     */
    internal var savedAddresses: List<Address> = emptyList()

    init {
        // This handler is also passed to loadMerchantGroup along with the launched scope.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Unknown exception occurred.")
        }
        // The group's merchants load before saved addresses. Any failure is only logged: if the
        // first call throws, the lists stay empty.
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            loadMerchantGroup(this, exceptionHandler)
        }
    }

    /**
     * Shows the address's toString as the field text and clears any earlier error, so an error
     * left by a failed search disappears after a good one.
     */
    internal fun updateAddressState(address: Address) {
        _addressState.value = _addressState.value?.copy(
            address = address,
            addressText = TextContainer.Value(address.toString()),
            errorText = TextContainer.Empty
        )
    }

    /**
     * Only records the position; distances and sort order change only when updateLocationsState
     * runs afterwards, because it reads userGeoPoint from this state.
     */
    internal fun updateUserGeoPoint(geoPoint: GeoPoint?) {
        _viewState.value = _viewState.value?.copy(userGeoPoint = geoPoint)
    }

    fun getUserAddressFromLocation() {
        // A throw from the location provider or geocoder lands here: the address field gets the
        // unknown-location error, and the later steps are skipped, so address, position and list
        // keep their old values.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            _addressState.value = _addressState.value?.copy(errorText = TextContainer.Res(R.string.location_unknown_error))
            Timber.e(exception, "Error occurred.")
        }
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            val geoPoint = locationProvider.getMyLocation()
            val address = geocoder.getAddressFromGeoPoint(geoPoint)
            // Address and geo point are stored before the rebuild because updateLocationsState
            // reads userGeoPoint from the view state instead of taking it as an argument.
            updateAddressState(address)
            updateUserGeoPoint(geoPoint)
            // Passing true moves the camera to the new location.
            updateLocationsState(this, true)
        }
    }

    fun onAddressEntered(addressText: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Unknown exception occurred.")
            _addressState.value = _addressState.value?.copy(
                errorText = TextContainer.Res(R.string.api_general_failure_message)
            )
        }
        Timber.d("Entered address: $addressText")
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            // The search uses the current suggestion bounds, which may be null, and only the first
            // suggestion returned is used.
            val searchSuggestionBounds = _viewState.value?.searchSuggestionBounds
            val addresses = locationSuggestionsRepository.getAddressSuggestions(addressText, searchSuggestionBounds)
            val firstLocation = addresses.firstOrNull()
            // With no suggestion, the typed text is kept, the unknown-address error is shown and
            // the user position is cleared; the locations list is not rebuilt on this path.
            if (firstLocation == null) {
                _addressState.value = _addressState.value?.copy(
                    addressText = TextContainer.Value(addressText),
                    errorText = TextContainer.Res(R.string.error_unknown_address)
                )
                updateUserGeoPoint(null)
                return@launch
            }
            // A suggestion id that resolves to no location makes checkNotNull throw
            // IllegalStateException, which the handler above turns into the general failure
            // message.
            val location = checkNotNull(locationSuggestionsRepository.getLocationById(firstLocation.id))
            updateAddressState(location.address)
            updateUserGeoPoint(location.geoPoint)
            updateLocationsState(this, true)
        }
    }

    fun onMapMarkerClicked(merchantId: String?) {
        // The list is hidden and the marker is recorded before the coroutine starts. The list is
        // then rebuilt without moving the camera, the saved-addresses sheet is closed, and the
        // details sheet is opened.
        _viewState.value = _viewState.value?.copy(isListVisible = false, mapSelectedMerchantId = merchantId)
        viewModelScope.launch(dispatcherProvider.main) {
            updateLocationsState(this, false)
            updateBottomSheetSavedAddressesState(false, null)
            // A merchantId matching no merchant in allLocations hides the details sheet.
            updateBottomSheetDetailsState(merchantId)
        }
    }

    fun onTabIndexSelected(tabIndex: Int) {
        // Tab positions follow the OrderType ordinals: 0 is delivery, 1 is pickup.
        val orderType = OrderType.values()[tabIndex]
        // The view state is written synchronously so that orderTypeFilter, read inside the
        // coroutine, already sees the new order type.
        _viewState.value = _viewState.value?.copy(selectedOrderType = orderType, selectedTabIndex = tabIndex)
        viewModelScope.launch(dispatcherProvider.main) {
            updateTabIndexSelection(this, orderType)
        }
    }

    fun onAddressSuggestionClicked(suggestion: Location?) {
        // A null suggestion is ignored and no coroutine starts.
        if (suggestion == null) return
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception, "Unknown exception occurred.")
            _addressState.value = _addressState.value?.copy(
                errorText = TextContainer.Res(R.string.api_general_failure_message)
            )
        }
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            updateAddressFromSuggestion(this, suggestion)
        }
    }

    fun onMyLocationRequested(
        permissionRequester: PermissionRequester,
        messagePresenter: MessagePresenter
    ) {
        // With permission already granted, the location is fetched at once; otherwise the fetch
        // runs only from the grant callback, and a denial shows a message instead.
        if (locationPermissionChecker.isPermissionGranted()) {
            getUserAddressFromLocation()
        } else {
            val callback = object : RequestPermissionCallback {
                override fun onRequestedPermissionsGranted() = getUserAddressFromLocation()
                override fun onRequestedPermissionsDenied() = messagePresenter.showMessage(R.string.permission_denied)
            }
            (permissionRequester as AndroidLocationPermissionRequester).requestPermission(callback)
        }
    }

    /**
     * Builds the details sheet for one merchant, or hides it when the id matches none in
     * allLocations.
     */
    suspend fun updateBottomSheetDetailsState(merchantId: String?) {
        val detailsLocation = allLocations.firstOrNull { it.merchantId == merchantId }
        val userGeoPoint = _viewState.value?.userGeoPoint
        if (detailsLocation == null) {
            _selectedLocationViewState.value = LocationSelectionBottomSheetDetailsViewState.Hidden
        } else {
            val maxOrderAmount = detailsLocation.maxOrderAmount
            val name = detailsLocation.displayLocationName
            val address = detailsLocation.address.toString()
            // The distance is shown only once a user position is known; otherwise it is null.
            val locationDistanceFromUser = if (userGeoPoint != null) {
                distanceFormatter.format(userGeoPoint.distanceTo(detailsLocation.addressGeometry.location))
            } else null
            val phone = detailsLocation.phone
            // Each schedule entry becomes a pair of its day-of-week label and its open times, one
            // per line, so two open times give a two-line value. A merchant without in-house
            // pickup info gets an empty list.
            val pickupWorkingHours = detailsLocation.inHousePickupOrderTypeInfo
                ?.schedule
                ?.map { schedule ->
                    schedule.date.format(dateTimeFormatters.dayOfWeek) to schedule.openTimes.joinToString("\n") {
                        it.format(dateTimeFormatters.timeShort)
                    }
                }
                .orEmpty()
            // These two estimations run one after the other, unlike the list rows, which start
            // them as deferred jobs.
            val deliveryOrderTypeViewState = createDeliveryOrderTypeViewState(detailsLocation)
            val pickupOrderTypeViewState = createPickupOrderTypeViewState(detailsLocation)
            // The order-limit notice appears only for a non-null, nonzero maxOrderAmount; a blank
            // phone switches to the text variant without a phone number.
            val orderAmountInformation = if (
                maxOrderAmount != null && maxOrderAmount.isNotZero()) {
                if (detailsLocation.phone.isNotBlank()) {
                    TextContainer.Res(
                        R.string.splash_we_only_accept_orders_up_to_amount,
                        currencyFormatter.formatShort(maxOrderAmount),
                        detailsLocation.phone
                    )
                } else {
                    TextContainer.Res(
                        R.string.splash_we_only_accept_orders_up_to_amount_no_phone,
                        currencyFormatter.formatShort(maxOrderAmount)
                    )
                }
            } else TextContainer.Empty
            _selectedLocationViewState.value = LocationSelectionBottomSheetDetailsViewState.Visible(
                name,
                userGeoPoint,
                address,
                locationDistanceFromUser,
                phone,
                pickupWorkingHours,
                pickupOrderTypeViewState,
                deliveryOrderTypeViewState,
                false,
                orderAmountInformation
            )
        }
    }

    fun updateBottomSheetSavedAddressesState(
        shouldShow: Boolean,
        selectedAddress: Address?
    ) {
        // Hidden when the caller asks to hide or there are no saved addresses. Otherwise the
        // confirm button is enabled only once an address is selected, so a null selection gives a
        // disabled button.
        if (!shouldShow || savedAddresses.isEmpty()) {
            _savedAddressesViewState.value = LocationSelectionBottomSheetSavedAddressesViewState.Hidden
        } else {
            _savedAddressesViewState.value = LocationSelectionBottomSheetSavedAddressesViewState.Visible(
                buttonEnabled = selectedAddress != null,
                selectedAddress = selectedAddress,
                addresses = savedAddresses
            )
        }
    }

    /**
     * Rebuilds markers and list rows from allLocations under the current filter. Chip jobs are
     * started in the given scope, so cancelling that scope cancels any estimation still running,
     * and rows hold the Deferred values rather than finished chip states.
     */
    internal suspend fun updateLocationsState(
        coroutineScope: CoroutineScope,
        hasNewSearchSuggestionBounds: Boolean
    ) {
        // The user position is read once, so distance labels and sorting use the same point.
        val userGeoPoint = _viewState.value?.userGeoPoint
        // Rows are ordered nearest first. With no user position every sort key is null, and
        // because sortedBy is stable, the rows keep the order of allLocations.
        _viewState.value = _viewState.value?.let { viewState ->
            val updatedListItems = getLocationsForSelectedOrderType().map { merchant ->
                // The chip states of each location are resolved in parallel
                val pickupJob = coroutineScope.async { createPickupOrderTypeViewStateForList(merchant) }
                val deliveryJob = coroutineScope.async { createDeliveryOrderTypeViewStateForList(merchant) }
                val geoPoint = merchant.addressGeometry.location
                LocationListItem(
                    merchantId = merchant.merchantId,
                    title = merchant.name,
                    address = merchant.address.toString(),
                    distanceLabel = userGeoPoint?.let { distanceFormatter.format(it.distanceTo(geoPoint)) },
                    pickupJob = pickupJob,
                    deliveryJob = deliveryJob,
                    geoPoint = geoPoint
                )
            }.sortedBy { item -> userGeoPoint?.distanceTo(item.geoPoint) }
            // mapAnimateCamera follows the flag, so marker taps rebuild without moving the camera
            // while address changes move it. Markers use the same filter as the rows but are not
            // sorted.
            viewState.copy(
                userGeoPoint = userGeoPoint,
                mapAnimateCamera = hasNewSearchSuggestionBounds,
                mapLocations = getLocationsForSelectedOrderType().map {
                    LocationSelectionViewState.MapLocation(
                        it.addressGeometry.location,
                        it.merchantId
                    )
                },
                listLocations = updatedListItems
            )
        }
    }

    /**
     * With filter NONE every merchant is kept; otherwise only merchants offering the chosen type
     * are kept, so in order-now mode a pickup-only merchant disappears on the delivery tab.
     */
    internal fun getLocationsForSelectedOrderType(): List<Merchant> = when (orderTypeFilter) {
        OrderTypeFilter.NONE -> allLocations
        OrderTypeFilter.DELIVERY -> allLocations.filter { it.hasDelivery }
        OrderTypeFilter.PICKUP -> allLocations.filter { it.hasPickup }
    }

    /**
     * Filtering applies only in order-now mode; otherwise the list shows every merchant whichever
     * tab is selected.
     */
    internal val orderTypeFilter: OrderTypeFilter
        get() = if (isOrderNow) {
            when (requireNotNull(_viewState.value?.selectedOrderType)) {
                OrderType.DELIVERY -> OrderTypeFilter.DELIVERY
                OrderType.PICKUP -> OrderTypeFilter.PICKUP
            }
        } else {
            OrderTypeFilter.NONE
        }

    /**
     * Details-sheet chip: estimates delivery to the current address, which may be null, and is
     * visible only when the merchant delivers and the delivery tab is selected. It is enabled
     * unless the estimation says ordering is impossible.
     */
    private suspend fun createDeliveryOrderTypeViewState(merchant: Merchant): OrderTypeChipState {
        val orderAvailability = getOrderEstimationUseCase.run(
            merchant,
            OrderType.DELIVERY,
            _addressState.value?.address
        )
        val orderType = requireNotNull(_viewState.value?.selectedOrderType)
        val isSelected = merchant.hasDelivery && orderType == OrderType.DELIVERY
        return OrderTypeChipState(
            isVisible = isSelected,
            label = OrderEstimationUtil.getEstimationForLabel(merchant, orderAvailability),
            isEnabled = orderAvailability !is OrderingAvailability.CantOrder
        )
    }

    /**
     * List-row chip: visible when the merchant delivers and the filter is NONE or DELIVERY. The
     * estimated label appears only under the DELIVERY filter; under NONE the plain delivery text
     * is used, and a merchant without delivery gets an empty label. The estimation runs in every
     * case because it also sets isEnabled.
     */
    internal suspend fun createDeliveryOrderTypeViewStateForList(merchant: Merchant): OrderTypeChipState {
        val orderAvailability = getOrderEstimationUseCase.run(
            merchant,
            OrderType.DELIVERY,
            _addressState.value?.address
        )
        val deliveryEstimationTime = if (merchant.hasDelivery) {
            if (orderTypeFilter == OrderTypeFilter.DELIVERY) {
                OrderEstimationUtil.getEstimationForLabel(merchant, orderAvailability)
            } else {
                TextContainer.Res(R.string.delivery)
            }
        } else {
            TextContainer.Empty
        }
        return OrderTypeChipState(
            isVisible = merchant.hasDelivery && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.DELIVERY),
            label = deliveryEstimationTime,
            isEnabled = orderAvailability !is OrderingAvailability.CantOrder
        )
    }

    /**
     * Pickup counterpart of the details chip; the estimation takes no address, so it does not
     * change when the user's address does.
     */
    private suspend fun createPickupOrderTypeViewState(merchant: Merchant): OrderTypeChipState {
        val orderAvailability = getOrderEstimationUseCase.run(
            merchant,
            OrderType.PICKUP
        )
        val selectedOrderType = requireNotNull(_viewState.value?.selectedOrderType)
        val isSelected = merchant.hasPickup && selectedOrderType == OrderType.PICKUP
        return OrderTypeChipState(
            isVisible = isSelected,
            label = OrderEstimationUtil.getEstimationForLabel(merchant, orderAvailability),
            isEnabled = orderAvailability !is OrderingAvailability.CantOrder
        )
    }

    /**
     * Pickup counterpart of the list chip with the same rules: with filter NONE, a merchant
     * offering pickup shows the plain pickup text and is enabled unless ordering is impossible.
     */
    internal suspend fun createPickupOrderTypeViewStateForList(merchant: Merchant): OrderTypeChipState {
        val orderAvailability = getOrderEstimationUseCase.run(
            merchant,
            OrderType.PICKUP
        )
        val deliveryEstimationTime = if (merchant.hasPickup) {
            if (orderTypeFilter == OrderTypeFilter.PICKUP) {
                OrderEstimationUtil.getEstimationForLabel(merchant, orderAvailability)
            } else {
                TextContainer.Res(R.string.pickup)
            }
        } else {
            TextContainer.Empty
        }
        return OrderTypeChipState(
            isVisible = merchant.hasPickup && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.PICKUP),
            label = deliveryEstimationTime,
            isEnabled = orderAvailability !is OrderingAvailability.CantOrder
        )
    }
}
