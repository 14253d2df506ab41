/*
 * Backs a delivery-details screen. It watches the current order, loads that order's merchant, and
 * keeps a chosen delivery address, an order time and a view state that the screen observes. The
 * order flow in init fills orderInfo, selectedOrderTime and the merchant, and time picks go
 * through updateOrderTimeEstimation, which asks a delivery service provider for an estimate.
 * Continuing runs checkAndContinue: it checks the address with the provider, asks whether the
 * order-type change needs confirmation, then updateOrder writes type, address, time and note in
 * that order before navigating. Every coroutine here is launched on dispatcherProvider.main, so
 * LiveData values are set directly.
 */
package com.cylerix.android.olo.features.ordertype.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.navigator.ChangeDeliveryLocationResult
import com.cylerix.android.olo.features.ordertype.delivery.navigator.DeliveryDetailsNavigator
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProvider
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.ordertype.delivery.UnknownAddressException
import com.cylerix.mobile.domain.permission.PermissionChecker
import com.cylerix.mobile.domain.permission.PermissionRequester
import com.cylerix.mobile.domain.permission.RequestPermissionCallback
import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByLocationProviderUseCase
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeResult
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType

class DeliveryDetailsViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    private val merchantRepository: MerchantRepository,
    private val getCustomerAddressByLocationProviderUseCase: GetCustomerAddressByLocationProviderUseCase,
    private val deliveryServiceProviderFactory: DeliveryServiceProviderFactory,
    private val updateOrderDeliveryAddressUseCase: UpdateOrderDeliveryAddressUseCase,
    private val locationPermissionChecker: PermissionChecker,
    private val updateOrderTimeUseCase: UpdateOrderTimeUseCase,
    private val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    private val checkUpdateOrderTypeUseCase: CheckUpdateOrderTypeUseCase,
    private val changeOrderTypeIfNeededUseCase: ChangeOrderTypeIfNeededUseCase,
    private val orderTimeFormatter: OrderTimeFormatter,
    internal val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Set on every order emission. Code that reads it from a screen action
     * (onChangeOrderTypeIfNeeded, the result lambda) assumes at least one order has already been
     * emitted; otherwise the lateinit read throws.
     */
    private lateinit var orderInfo: OrderInfo
    /**
     * Seeded from the order only once, then replaced by each successful estimate. updateOrder
     * refuses to run while it is unset, but onDeliveryTimeClicked reads it directly.
     */
    lateinit var selectedOrderTime: OrderTime
    /**
     * Filled once from the first delivery order's address, then replaced by a location lookup or a
     * change-location result. It is read when estimating times.
     */
    private val _address = MutableLiveData<Address>()
    val address: LiveData<Address> = _address

    /**
     * Starts with a non-null default so that every viewState.value?.copy update in this class
     * takes effect.
     */
    internal val _viewState = MutableLiveData(DeliveryDetailsViewState())
    val viewState: LiveData<DeliveryDetailsViewState> = _viewState

    /**
     * Set by loadMerchantInfo. The requireNotNull reads in the time, schedule and continue paths
     * throw IllegalArgumentException until a merchant has loaded.
     */
    private val _selectedMerchant = MutableLiveData<Merchant>()
    val selectedMerchant: LiveData<Merchant> = _selectedMerchant

    init {
        // Each emission stores the order, seeds the time once and reloads the merchant. Exceptions
        // are caught inside onEach and only logged, so one failed load does not end the
        // collection.
        observeOrderUseCase.flow
            .onEach { orderInfo: OrderInfo ->
                try {
                    this@DeliveryDetailsViewModel.orderInfo = orderInfo
                    // Only the first emission sets the time, so later order updates never
                    // overwrite a time the user picked on this screen.
                    if (!::selectedOrderTime.isInitialized) {
                        selectedOrderTime = this@DeliveryDetailsViewModel.orderInfo.orderDateTime
                    }
                    val merchantId = this@DeliveryDetailsViewModel.orderInfo.order.merchantId
                    loadMerchantInfo(merchantId)
                } catch (e: Exception) {
                    Timber.w(e, "Error while loading merchant info")
                }
            }.launchIn(viewModelScope + dispatcherProvider.main)

        // A second collector sees only delivery orders and ignores repeats of the same address. It
        // copies the address into _address only while none is set. Example: emissions with address
        // A and then B leave A shown, and B is ignored.
        observeOrderUseCase.flow.filter { order ->
            order.orderType == OrderType.DELIVERY
        }
            .map { info -> info.address }
            .distinctUntilChanged()
            .onEach {
                if (address.value == null) {
                    this@DeliveryDetailsViewModel._address.value = it
                }
            }
            .launchIn(viewModelScope + dispatcherProvider.main)
    }

    private fun setOperationInProgress(inProgress: Boolean) {
        _viewState.value = viewState.value?.copy(buttonProgressVisible = inProgress)
    }


    private fun updateOrder(
        merchant: Merchant,
        newNote: String,
        address: Address,
        messagePresenter: MessagePresenter,
        onSuccess: () -> Unit
    ) {
        // Covers any failure of the four use cases below. It shows a start-order error, logs it
        // and clears the progress flag, and onSuccess is not called. Writes that completed before
        // the failure are not rolled back.
        val errorHandler = CoroutineExceptionHandler { coroutineContext, exception ->
            messagePresenter.showMessage(R.string.error_cant_start_order)
            Timber.e(exception, "Could not update delivery order")
            setOperationInProgress(false)
        }
        // Checked before launching, so this early return leaves the progress flag untouched.
        if (!::selectedOrderTime.isInitialized) {
            messagePresenter.showMessage(R.string.pickup_time_not_set)
            return
        }
        viewModelScope.launch(dispatcherProvider.main + errorHandler) {
            setOperationInProgress(true)
            // The steps run one after another: the type change uses the merchant and time first,
            // then address, time and note are written. An exception stops the remaining steps.
            changeOrderTypeIfNeededUseCase.run(merchant, OrderType.DELIVERY, selectedOrderTime)
            updateOrderDeliveryAddressUseCase.run(address)
            updateOrderTimeUseCase.run(selectedOrderTime)
            updateOrderNoteUseCase.run(newNote)
            setOperationInProgress(false)
            // Navigation happens only after all four writes have returned.
            onSuccess()
        }
    }

    /**
     * A null selectedTime means ASAP. The provider built for the current merchant estimates
     * against the current address, and the result replaces both selectedOrderTime and the
     * formatted estimate text. On any failure, including a missing merchant, the handler only logs
     * and clears progress, so the previous time and text stay.
     */
    private fun updateOrderTimeEstimation(selectedTime: ZonedDateTime?) {
        val errorHandler = CoroutineExceptionHandler { coroutineContext, exception ->
            Timber.w(exception, "Could not estimate order time")
            setOperationInProgress(false)
        }
        viewModelScope.launch(dispatcherProvider.main + errorHandler) {
            setOperationInProgress(true)
            val merchant = requireNotNull(selectedMerchant.value)
            val deliveryServiceProvider = deliveryServiceProviderFactory.create(merchant)
            val orderTime = deliveryServiceProvider.estimate(merchant, selectedTime, _address.value)
            // Example: a null pick gives isAsap = true, and the stored OrderTime takes the
            // provider's dateTime and displayDateTime.
            val isAsap = selectedTime == null
            Timber.d("Time selected: $orderTime, isAsap=$isAsap")
            selectedOrderTime = OrderTime(
                isAsap,
                orderTime.dateTime,
                orderTime.displayDateTime
            )
            _viewState.value = _viewState.value?.copy(
                orderTimeEstimation = orderTimeFormatter.format(
                    isAsap,
                    orderTime.displayDateTime,
                    OrderType.DELIVERY,
                    merchant
                )
            )

            setOperationInProgress(false)
        }
    }

    /**
     * Failures are only logged and leave the current address in place. This path never touches the
     * progress flag.
     */
    fun getUserAddressFromLocation() {
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Timber.w(throwable, "Error while getting user location")
        }
        viewModelScope.launch(dispatcherProvider.main + handler) {
            val userAddress = getCustomerAddressByLocationProviderUseCase.run()
            _address.value = userAddress
        }
    }

    fun onMyLocationRequested(permissionRequester: PermissionRequester) {
        // Without permission the lookup waits for a grant, and a denial does nothing. With
        // permission granted it runs at once.
        if (!locationPermissionChecker.isPermissionGranted()) {
            permissionRequester.requestPermission(object :
                RequestPermissionCallback {
                override fun onRequestedPermissionsGranted() {
                    getUserAddressFromLocation()
                }

                override fun onRequestedPermissionsDenied() {
                }
            })

        } else {
            getUserAddressFromLocation()
        }
    }

    private suspend fun loadMerchantInfo(merchantId: String) {
        // Takes only the first value of the merchant-details flow, so later changes to that
        // merchant are not followed here.
        val merchant = merchantRepository.getMerchantDetails(merchantId).first()

        _selectedMerchant.value = merchant
        _viewState.value = viewState.value?.let { viewState ->
            val orderTypeInfo = merchant.orderTypeInfoForType(OrderType.DELIVERY)
            // A customer message is fetched only when the merchant has delivery order-type info.
            // Otherwise it stays null and becomes an empty string in the view state.
            val customerMessage = if (orderTypeInfo == null) {
                null
            } else {
                merchantRepository.getOrderTypeDetails(
                    merchantId,
                    orderTypeInfo.orderTypeId
                ).customerMessage
            }
            val asapOnly = merchant.asapOnly
            viewState.copy(
                asapOnly = asapOnly,
                merchantMessage = customerMessage.orEmpty(),
                orderTimeEstimation = orderTimeFormatter.format(orderInfo, merchant)
            )
        }

    }

    fun onDeliveryTimeClicked(navigator: DeliveryDetailsNavigator) {
        // Passes the merchant id, the currently shown time and updateOrderTimeEstimation as the
        // callback, so a returned pick, or null for ASAP, triggers a fresh estimate.
        val merchant = requireNotNull(selectedMerchant.value)
        navigator.goToDeliverySchedule(
            merchant.merchantId,
            selectedOrderTime.displayDateTime,
            ::updateOrderTimeEstimation
        )
    }

    fun onChangeOrderTypeIfNeeded(
        navigator: DeliveryDetailsNavigator
    ) {
        // Launched without an exception handler.
        viewModelScope.launch(dispatcherProvider.main) {
            // Already a delivery order, so there is nothing to check.
            if (orderInfo.orderType == OrderType.DELIVERY) return@launch
            // Any other order gets its delivery address checked on the change-location screen,
            // which hands back the address and the location that delivers to it.
            navigator.goToChangeDeliveryLocation(onChangeOrderTypeIfNeeded())
        }
    }

    /**
     * Returns a fresh callback on each call. The address always changes. Without a merchant id the
     * merchant and estimate stay as they are.
     */
    fun onChangeOrderTypeIfNeeded(): (ChangeDeliveryLocationResult) -> Unit = { locationResult ->
        _address.value = locationResult.address
        val newMerchantId = locationResult.merchantId
        if (newMerchantId != null) {
            viewModelScope.launch(dispatcherProvider.main) {
                loadMerchantInfo(newMerchantId)
                // The re-estimate after a merchant switch uses the order's stored time, not
                // selectedOrderTime. An ASAP order passes null, and any other order passes its
                // display time.
                val timeSelection = if (orderInfo.orderDateTime.isAsap) {
                    null
                } else {
                    orderInfo.orderDateTime.displayDateTime
                }
                updateOrderTimeEstimation(timeSelection)
            }
        }
    }

    fun onContinueButtonClicked(
        address: Address,
        newNote: String,
        isUserAtCheckout: Boolean,
        navigator: DeliveryDetailsNavigator,
        permissionRequester: PermissionRequester,
        messagePresenter: MessagePresenter
    ) {
        // UnknownAddressException leads outside checkout to the skip-or-use-location dialog, and
        // at checkout to the outside-area warning. Other errors are logged and show an update
        // error. Either way progress is cleared. This handler does not cover updateOrder, whose
        // work runs in its own coroutine with its own handler.
        val errorHandler = CoroutineExceptionHandler { coroutineContext, exception ->
            if (exception is UnknownAddressException) {
                if (!isUserAtCheckout) {
                    showAddressNotSetWarning(navigator, permissionRequester)
                } else {
                    _viewState.value = viewState.value?.copy(
                        deliveryNotAvailableWarningText = TextContainer.Res(R.string.warn_outside_delivery_area)
                    )
                }
            } else {
                Timber.w(exception)
                messagePresenter.showMessage(R.string.error_cant_update_order)
            }
            setOperationInProgress(false)
        }
        viewModelScope.launch(dispatcherProvider.main + errorHandler) {
            checkAndContinue(address, newNote, messagePresenter, isUserAtCheckout, navigator)
        }
    }

    private fun showAddressNotSetWarning(
        navigator: DeliveryDetailsNavigator,
        permissionRequester: PermissionRequester
    ) {
        // Choosing the current location only refreshes the address. The user has to press continue
        // again to proceed.
        navigator.showSkipDeliveryAddressConfirmation(
            skipListener = {
                navigator.goToMenu()
            },
            useCurrentLocationListener = {
                onMyLocationRequested(permissionRequester)
            }
        )
    }

    private suspend fun checkAndContinue(
        address: Address,
        newNote: String,
        messagePresenter: MessagePresenter,
        isUserAtCheckout: Boolean,
        navigator: DeliveryDetailsNavigator
    ) {
        // A var because an UseThisLocation result swaps in the suggested location. All later steps
        // and order writes then use that merchant.
        var merchant = requireNotNull(selectedMerchant.value)
        setOperationInProgress(true)
        val provider: DeliveryServiceProvider =
            deliveryServiceProviderFactory.create(merchant)
        when (val checkResult = provider.checkDeliveryAddress(merchant, address)) {
            CheckDeliveryResult.DeliveryAvailable -> {
                //OK
            }

            is CheckDeliveryResult.UseThisLocation -> {
                merchant = checkResult.suggestedLocation
            }

            is CheckDeliveryResult.NotAvailable -> {
                val message = checkResult.reason
                // Precedence: the provider's reason, then the pickup-available warning, then the
                // generic one. Example: reason null with pickupAvailable true shows the
                // pickup-available text.
                val messageContainer = when {
                    message != null -> TextContainer.Value(message)
                    checkResult.pickupAvailable -> TextContainer.Res(R.string.warn_outside_delivery_area_pickup_available)
                    else -> TextContainer.Res(R.string.warn_outside_delivery_area)
                }
                _viewState.value = viewState.value?.copy(
                    deliveryNotAvailableWarningText = messageContainer
                )

                setOperationInProgress(false)
                // Stops here, so neither the order-type check nor any order write runs for an
                // unavailable address.
                return
            }
        }
        val checkUpdateOrderType: CheckUpdateOrderTypeResult =
            checkUpdateOrderTypeUseCase.run(merchant.merchantId, OrderType.DELIVERY)
        // Ok updates at once and goes to the summary at checkout or the menu. ReviewBag asks for
        // confirmation first, then goes to the bag or the menu. StartNewOrder shows a warning,
        // then always goes to the menu. Any other result only clears progress below.
        if (checkUpdateOrderType == CheckUpdateOrderTypeResult.Ok) {
            updateOrder(
                merchant,
                newNote,
                address,
                messagePresenter,
                onSuccess = {
                    if (isUserAtCheckout) {
                        navigator.goToDeliverySummary()
                    } else {
                        navigator.goToMenu()
                    }
                }
            )
        } else if (checkUpdateOrderType == CheckUpdateOrderTypeResult.ReviewBag) {
            navigator.showOrderTypeChangeConfirmation {
                updateOrder(
                    merchant,
                    newNote,
                    address,
                    messagePresenter,
                    onSuccess = {
                        if (isUserAtCheckout) {
                            navigator.goToBag()
                        } else {
                            navigator.goToMenu()
                        }
                    }
                )
            }
        } else if (checkUpdateOrderType == CheckUpdateOrderTypeResult.StartNewOrder) {
            navigator.showNewOrderWarning {
                updateOrder(
                    merchant,
                    newNote,
                    address,
                    messagePresenter,
                    onSuccess = {
                        navigator.goToMenu()
                    }
                )
            }
        }
        // updateOrder only launches its work, and the dialogs only register listeners, so this
        // does not wait for the order writes. Those set and clear the flag themselves.
        setOperationInProgress(false)
    }
}
