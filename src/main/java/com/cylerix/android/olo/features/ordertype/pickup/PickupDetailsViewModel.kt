/*
 * Runs a pickup-details screen. It watches the current order, loads the order's merchant and that
 * merchant's pickup settings into a view state, and keeps the user's pending pickup time apart
 * from the order's stored time until they continue. Each order emission goes through
 * loadMerchantInfo, which publishes viewState and then selectedMerchant; the other handlers read
 * those and selectedOrderTime, so they depend on that load having run. Time choices only change
 * local state through estimateAndUpdateOrderTime, and onContinueButtonClicked checks whether the
 * type change is allowed before updateOrder writes the type, time and note to the order.
 */
package com.cylerix.android.olo.features.ordertype.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.olo.features.ordertype.pickup.navigator.PickupDetailsNavigator
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupResult
import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupUseCase
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeResult
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeUseCase
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

class PickupDetailsViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    private val changeOrderTypeIfNeededUseCase: ChangeOrderTypeIfNeededUseCase,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    private val checkDeliveryToPickupUseCase: CheckDeliveryToPickupUseCase,
    private val checkUpdateOrderTypeUseCase: CheckUpdateOrderTypeUseCase,
    private val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    private val orderTimeFormatter: OrderTimeFormatter,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Only loadMerchantInfo creates a state; before that, the copy calls in setOperationInProgress
     * and estimateAndUpdateOrderTime act on null and change nothing.
     */
    private val _viewState = MutableLiveData<PickupDetailsViewState>()
    val viewState: LiveData<PickupDetailsViewState> = _viewState

    /**
     * Null until the first loadMerchantInfo finishes; while null, updateOrder shows a message
     * instead of writing, and every requireNotNull caller throws.
     */
    private val _selectedMerchant = MutableLiveData<Merchant>()
    val selectedMerchant: LiveData<Merchant> = _selectedMerchant

    /**
     * Replaced on every order emission; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderInfo: OrderInfo
    /**
     * The user's pending choice: seeded once from the order, then changed only by
     * estimateAndUpdateOrderTime, so later order emissions do not overwrite a time the user
     * picked.
     */
    private lateinit var selectedOrderTime: OrderTime

    init {
        observeOrderUseCase
            .flow
            .onEach {
                // An exception escaping onEach would end the collection, so catching it here keeps
                // later order emissions flowing.
                try {
                    orderInfo = it
                    // Only the first emission seeds the pending time; it must be set before
                    // loadMerchantInfo formats it.
                    if (!::selectedOrderTime.isInitialized) {
                        selectedOrderTime = orderInfo.orderDateTime
                    }

                    // Every emission rebuilds the whole view state, which also resets
                    // buttonProgressVisible to false.
                    loadMerchantInfo(orderInfo.order.merchantId)
                } catch (e: Exception) {
                    Timber.w(e, "Error while loading merchant info")
                }
            }
            .launchIn(CoroutineScope(viewModelScope.coroutineContext + dispatcherProvider.main))
    }

    /**
     * Returns as soon as the coroutine is launched; the writes and onSuccess happen later, and
     * failures go to the caller's exceptionHandler.
     */
    private fun updateOrder(
        orderTime: OrderTime,
        newNote: String,
        messagePresenter: MessagePresenter,
        exceptionHandler: CoroutineExceptionHandler,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            setOperationInProgress(true)

            selectedMerchant.value
                ?.let { merchant ->
                    changeOrderTypeIfNeededUseCase.run(
                        merchant = merchant,
                        type = OrderType.PICKUP,
                        time = orderTime
                    )
                    updateOrderTimeUseCase.run(orderTime)
                    updateOrderNoteUseCase.run(newNote)
                    setOperationInProgress(false)

                    onSuccess.invoke()
                } ?: messagePresenter.showMessage(R.string.cant_change_order_type)
        }
    }

    /**
     * A null selectedTime means ASAP and asks the use case for the merchant's earliest pickup
     * time; for example, a picked 12:30 becomes OrderTime(false, 12:30, 12:30) without any lookup.
     */
    suspend fun estimateAndUpdateOrderTime(
        merchant: Merchant,
        selectedTime: ZonedDateTime?
    ) {
        setOperationInProgress(true)

        val isAsap = selectedTime == null
        val chosenTime = selectedTime?.let { OrderTime(false, it, it) }
            ?: getAsapTimeForOrderUseCase.run(merchantId = merchant.merchantId, orderType = OrderType.PICKUP)
        Timber.d("Time selected: $chosenTime, isAsap=$isAsap")

        // Rebuilt so the ASAP flag comes from whether the user picked a time, not from the
        // OrderTime the use case returned.
        selectedOrderTime = OrderTime(isAsap, chosenTime.dateTime, chosenTime.displayDateTime)

        // Only the estimate text is replaced here, without withDate, whereas loadMerchantInfo
        // formats with withDate = true.
        _viewState.value = _viewState.value?.copy(
            orderTimeEstimation = orderTimeFormatter.format(
                isAsap = isAsap,
                orderTime = chosenTime.displayDateTime,
                orderType = OrderType.PICKUP,
                merchant = merchant
            )
        )

        setOperationInProgress(false)
    }

    /**
     * Combines the merchant group, for hasPickup, with the first emission of the merchant details
     * and the pickup type's settings, then replaces the whole view state before publishing the
     * merchant.
     */
    suspend fun loadMerchantInfo(merchantId: String) {
        val merchantGroup = merchantRepository.getMerchantGroupById(merchantId)
        val merchantDetails = merchantRepository
            .getMerchantDetails(merchantId)
            .first()

        val hasPickup = merchantGroup.hasPickup
        val pickupOrderType = merchantDetails.orderTypeInfoForType(OrderType.PICKUP)
        // The order-type details lookup runs only when the merchant offers a pickup type; without
        // one, or without a message, merchantMessage is empty.
        val orderTypeDetails = pickupOrderType?.let { merchantRepository.getOrderTypeDetails(merchantId, it.orderTypeId) }
        val customerMessage = orderTypeDetails?.customerMessage ?: ""
        val asapOnly = merchantDetails.asapOnly

        _viewState.value = PickupDetailsViewState(
            buttonProgressVisible = false,
            moreLocationsVisible = hasPickup,
            asapOnly = asapOnly,
            merchantMessage = customerMessage,
            orderTimeEstimation = orderTimeFormatter.format(
                isAsap = selectedOrderTime.isAsap,
                orderTime = selectedOrderTime.displayDateTime,
                orderType = OrderType.PICKUP,
                merchant = merchantDetails,
                withDate = true
            )
        )

        _selectedMerchant.value = merchantDetails
    }

    /**
     * Does nothing when the order is already pickup; otherwise it checks whether the pending time
     * works for pickup and routes the user by the result.
     */
    fun onChangeOrderTypeIfNeeded(
        navigator: PickupDetailsNavigator
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            val orderType = orderInfo.orderType
            if (orderType == OrderType.PICKUP) return@launch

            when (val result = checkDeliveryToPickupUseCase.run(selectedOrderTime)) {
                CheckDeliveryToPickupResult.PickupAvailable -> {
                    // Re-estimates from the order's stored time, not the pending one: an ASAP
                    // order passes null and gets a fresh ASAP time, and a scheduled order keeps
                    // its display time.
                    loadMerchantInfo(orderInfo.order.merchantId)
                    selectedMerchant.value
                        ?.let {
                            estimateAndUpdateOrderTime(
                                merchant = it,
                                selectedTime = if (orderInfo.orderDateTime.isAsap) null else orderInfo.orderDateTime.displayDateTime
                            )
                        }
                }
                // The pending time cannot be used for pickup, so the user is sent to pick another.
                CheckDeliveryToPickupResult.ChangeTime -> navigator.goToTimeNotAvailable()
                is CheckDeliveryToPickupResult.UseThisLocation -> {
                    // Hands the location chooser the suggested merchant, the other candidates and
                    // the user's position from the check result.
                    navigator.goToMerchantLocationSelection(
                        suggestedMerchantId = result.suggestedLocation.merchantId,
                        availableLocations = result.availableLocations,
                        userGeoPoint = result.userGeoPoint
                    )
                }
                CheckDeliveryToPickupResult.PickupNotAvailable -> Unit
            }
        }
    }

    /**
     * One handler serves this coroutine and every updateOrder it starts; any failure opens the
     * time-not-available screen, shows an error and clears the button progress.
     */
    fun onContinueButtonClicked(
        newNote: String,
        isUserAtCheckout: Boolean,
        navigator: PickupDetailsNavigator,
        messagePresenter: MessagePresenter
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            navigator.goToTimeNotAvailable()
            messagePresenter.showMessage(R.string.error_update_pickup_time)
            setOperationInProgress(false)
        }

        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            // Throws into exceptionHandler if no merchant has loaded yet.
            val merchant = requireNotNull(selectedMerchant.value)

            setOperationInProgress(true)

            when (
                checkUpdateOrderTypeUseCase.run(
                    merchantId = merchant.merchantId,
                    orderType = OrderType.PICKUP
                )
            ) {
                // Ok writes right away. ReviewBag and StartNewOrder write only after the
                // navigator's confirmation callback runs. At checkout, Ok then goes to the summary
                // and ReviewBag to the bag, while StartNewOrder always goes to the menu.
                CheckUpdateOrderTypeResult.Ok -> {
                    updateOrder(
                        orderTime = selectedOrderTime,
                        newNote = newNote,
                        messagePresenter = messagePresenter,
                        exceptionHandler = exceptionHandler
                    ) {
                        if (isUserAtCheckout) {
                            navigator.goToPickupSummary()
                        } else {
                            navigator.goToMenu()
                        }
                    }
                }

                CheckUpdateOrderTypeResult.ReviewBag -> {
                    navigator.showOrderTypeChangeConfirmation {
                        updateOrder(
                            orderTime = selectedOrderTime,
                            newNote = newNote,
                            messagePresenter = messagePresenter,
                            exceptionHandler = exceptionHandler
                        ) {
                            if (isUserAtCheckout) {
                                navigator.goToBag()
                            } else {
                                navigator.goToMenu()
                            }
                        }
                    }
                }

                CheckUpdateOrderTypeResult.StartNewOrder -> {
                    navigator.showNewOrderWarning {
                        updateOrder(
                            orderTime = selectedOrderTime,
                            newNote = newNote,
                            messagePresenter = messagePresenter,
                            exceptionHandler = exceptionHandler
                        ) {
                            navigator.goToMenu()
                        }
                    }
                }
            }

            // Runs as soon as the when returns, which is before any confirmation and before
            // updateOrder's coroutine finishes.
            setOperationInProgress(false)
        }
    }

    /**
     * Switches merchant but keeps the time mode: ASAP is estimated again for the new merchant, and
     * a chosen time is kept as it was.
     */
    fun onMerchantSelected(
        merchantId: String
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            loadMerchantInfo(merchantId)
            val merchant = requireNotNull(selectedMerchant.value)
            estimateAndUpdateOrderTime(
                merchant = merchant,
                selectedTime = if (selectedOrderTime.isAsap) null else selectedOrderTime.displayDateTime
            )
        }
    }

    fun onPickupTimeClicked(
        navigator: PickupDetailsNavigator,
        timeSetListener: () -> Unit = {}
    ) {
        // Throws in the caller's thread, not in a coroutine, if no merchant has loaded.
        val merchant = requireNotNull(selectedMerchant.value)

        // The schedule screen gets the current pending display time; a null result from it is
        // treated as ASAP, and timeSetListener runs only after the estimate is updated.
        navigator.goToPickupSchedule(
            merchantId = merchant.merchantId,
            orderTime = selectedOrderTime.displayDateTime
        ) { selectedTime ->
            viewModelScope.launch(dispatcherProvider.main) {
                estimateAndUpdateOrderTime(merchant, selectedTime)
                timeSetListener()
            }
        }
    }

    /**
     * Does nothing before the first view state exists.
     */
    fun setOperationInProgress(inProgress: Boolean) {
        _viewState.value = _viewState.value?.copy(buttonProgressVisible = inProgress)
    }
}
