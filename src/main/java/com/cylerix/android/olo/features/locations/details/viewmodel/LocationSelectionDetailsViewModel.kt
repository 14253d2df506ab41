/*
 * Loads one merchant's details when the view model is created and publishes them as a single view
 * state through LiveData. The state is either Error, when any step throws, or Success with title,
 * address, distance, phone, a week of opening times and two order-type chips. The order-type
 * filter decides which chips are visible and whose schedule is shown, with delivery preferred over
 * pickup. All work runs in one coroutine on the main dispatcher, because the chips await a
 * suspending estimation use case.
 */
package com.cylerix.android.olo.features.locations.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.common.OrderEstimationUtil
import com.cylerix.android.olo.features.common.location.OrderTypeChipState
import com.cylerix.android.olo.features.locations.details.OrderTypeFilter
import com.cylerix.android.olo.features.locations.details.model.LocationSelectionDetailsViewState
import com.cylerix.android.olo.features.locations.details.model.OpeningTime
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.geo.GeoPoint
import com.cylerix.mobile.domain.geo.distanceTo
import com.cylerix.mobile.domain.geo.formatter.DistanceFormatter
import com.cylerix.mobile.domain.merchant.DaySchedule
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.OrderingAvailability
import java.time.LocalDate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class LocationSelectionDetailsViewModel(
    private val orderTypeFilter: OrderTypeFilter,
    private val userGeoPoint: GeoPoint?,
    private val merchantId: String,
    private val deliveryAddress: Address?,
    private val merchantRepository: MerchantRepository,
    private val getOrderEstimationUseCase: GetOrderEstimationUseCase,
    private val distanceFormatter: DistanceFormatter,
    private val dateTimeFormatters: DateTimeFormatters,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Backing state, written only inside this class; the public viewState exposes it read-only.
     */
    private val _viewState = MutableLiveData<LocationSelectionDetailsViewState>()
    val viewState: LiveData<LocationSelectionDetailsViewState> = _viewState

    init {
        loadLocationDetails()
    }

    /**
     * Public, so the screen can retry after Error; each call launches a new coroutine, and the
     * last one to finish sets the state.
     */
    fun loadLocationDetails() {
        // The handler turns any exception from the repository, the estimation use case or the
        // mapping below into the Error state.
        viewModelScope.launch(
            dispatcherProvider.main + CoroutineExceptionHandler { _, throwable ->
                Timber.w(throwable, "Error during loading location details")
                _viewState.value = LocationSelectionDetailsViewState.Error
            }
        ) {
            // first() takes a single emission, so later changes to the merchant do not refresh
            // this screen.
            val merchant = merchantRepository.getMerchantDetails(merchantId).first()
            val merchantGroup = merchantRepository.getMerchantGroupById(merchantId)
            println("hasPickup: ${merchant.hasPickup}")
            println("hasDelivery: ${merchant.hasDelivery}")
            val deliveryOrderTypeChip: OrderTypeChipState = createDeliveryOrderTypeChip(merchant)
            val pickupOrderTypeChip: OrderTypeChipState = createPickupOrderTypeChip(merchant)
            // Example: with filter NONE and a merchant offering both types, DELIVERY is chosen.
            // With filter PICKUP on a delivery-only merchant, neither branch matches, so it falls
            // back to PICKUP with a warning.
            val selectedOrderType =
                if (merchant.hasDelivery && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.DELIVERY)) {
                    OrderType.DELIVERY
                } else if (merchant.hasPickup && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.PICKUP)) {
                    OrderType.PICKUP
                } else {
                    Timber.w("No selected order type for merchant and filter. Defaulting to PICKUP")
                    OrderType.PICKUP
                }

            // Opening times use the selected type's schedule, or an empty list if the merchant has
            // no info for it. takeWhile stops at the first date seven or more days from today, so
            // any entries after that one are dropped.
            _viewState.value = LocationSelectionDetailsViewState.Success(
                title = merchantGroup.name,
                userGeoPoint = userGeoPoint,
                merchantLocationGeoPoint = merchant.addressGeometry.location,
                address = merchant.address.toString(),
                distanceLabel = userGeoPoint?.let {
                    // Only computed when the user location is known; otherwise distanceLabel is
                    // null.
                    val distanceMeters = userGeoPoint.distanceTo(merchant.addressGeometry.location)
                    distanceFormatter.format(distanceMeters)
                },
                phoneNumber = merchant.phone,
                openingTimes = (merchant.orderTypeInfoForType(selectedOrderType)?.schedule ?: emptyList())
                    .takeWhile { it.date.isBefore(LocalDate.now().plusDays(7)) }
                    .map { schedule ->
                        val day = schedule.date.format(dateTimeFormatters.dayOfWeek)
                        // Example: for pickup, a 09:00–17:00 window with a 15-minute lead time
                        // becomes 09:15–17:00, and a missing lead time adds 0. Delivery windows
                        // are shown unchanged.
                        var openTimes = schedule.openTimes
                        val selectTime = merchant.orderTypeInfoForType(selectedOrderType)?.leadTime
                        // Pickup opening times are shifted by the lead time
                        if (selectedOrderType == OrderType.PICKUP) {
                            openTimes = openTimes.map {
                                DaySchedule(it.from.plusMinutes(selectTime ?: 0L), it.to)
                            }
                        }
                        // Windows are formatted with the short time format and placed one per line
                        // for each day.
                        OpeningTime(
                            dayOfWeek = day,
                            hours = openTimes
                                .joinToString("\n") { it.format(dateTimeFormatters.timeShort) }
                        )
                    },
                pickup = pickupOrderTypeChip,
                delivery = deliveryOrderTypeChip,
            )
        }
    }

    /**
     * A chip is visible when the merchant offers its type and the filter is NONE or that same
     * type.
     */
    private fun pickupVisible(merchant: Merchant) =
        merchant.hasPickup && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.PICKUP)

    private fun deliveryVisible(merchant: Merchant) =
        merchant.hasDelivery && (orderTypeFilter == OrderTypeFilter.NONE || orderTypeFilter == OrderTypeFilter.DELIVERY)

    /**
     * The estimation runs even when the chip is hidden, because isEnabled uses it either way. A
     * hidden chip gets an empty label, and the chip is disabled only when the estimation is
     * CantOrder.
     */
    suspend fun createPickupOrderTypeChip(merchant: Merchant): OrderTypeChipState {
        val pickupEstimation = getOrderEstimationUseCase.run(
            merchant = merchant,
            orderType = OrderType.PICKUP,
        )

        return OrderTypeChipState(
            isVisible = pickupVisible(merchant),
            label = if (pickupVisible(merchant)) {
                OrderEstimationUtil.getEstimationForLabel(
                    merchant = merchant,
                    orderEstimation = pickupEstimation,
                )
            } else {
                TextContainer.Empty
            },
            isEnabled = pickupEstimation !is OrderingAvailability.CantOrder,
        )
    }

    /**
     * Works like the pickup chip but for delivery, and passes the delivery address, which may be
     * null, into the estimation.
     */
    suspend fun createDeliveryOrderTypeChip(merchant: Merchant): OrderTypeChipState {
        val pickupEstimation = getOrderEstimationUseCase.run(
            merchant = merchant,
            orderType = OrderType.DELIVERY,
            address = deliveryAddress,
        )

        return OrderTypeChipState(
            isVisible = deliveryVisible(merchant),
            label = if (deliveryVisible(merchant)) {
                OrderEstimationUtil.getEstimationForLabel(
                    merchant = merchant,
                    orderEstimation = pickupEstimation,
                )
            } else {
                TextContainer.Empty
            },
            isEnabled = pickupEstimation !is OrderingAvailability.CantOrder,
        )
    }
}
