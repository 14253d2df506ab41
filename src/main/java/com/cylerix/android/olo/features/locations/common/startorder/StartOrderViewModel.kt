/*
 * Runs the start-order actions behind a merchant's delivery, pickup and nearest-location buttons.
 * Each click handler launches a coroutine on the main dispatcher and turns on the spinner for the
 * matching button through viewState. It then loads the merchant's details, asks a domain service
 * or use case to start the order, and maps the returned result onto navigator calls. The delivery
 * and pickup handlers catch failures themselves and hide the spinners in a finally block. The
 * nearest-location handler relies on a CoroutineExceptionHandler instead, and it shares
 * startOrderForDelivery with the delivery handler.
 */
package com.cylerix.android.olo.features.locations.common.startorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.locations.common.startorder.navigator.StartOrderNavigator
import com.cylerix.android.util.DateTimeFormatters
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.customer.Address
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.ordertype.NoValidOrderTimeFoundException
import com.cylerix.mobile.domain.ordertype.delivery.CheckDeliveryResult
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.ordertype.delivery.StartNewDeliveryOrderResult
import com.cylerix.mobile.domain.usecase.order.StartNewOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.StartNewPickupOrderResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.SocketException
import java.net.UnknownHostException

class StartOrderViewModel constructor(
        private val merchantRepository: MerchantRepository,
        private val deliveryServiceProviderFactory: DeliveryServiceProviderFactory,
        private val startNewOrderForPickupUseCase: StartNewOrderForPickupUseCase,
        private val dateTimeFormatters: DateTimeFormatters,
        private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Both spinners start hidden. Every handler replaces the whole state object, so exactly one
     * spinner, or none, is ever on.
     */
    private val _viewState = MutableLiveData(StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = false))
    val viewState: LiveData<StartOrderViewState> = _viewState

    /**
     * deliveryAddress may be null and is handed to the delivery provider's startOrder unchanged.
     */
    fun onOrderForDeliveryClicked(merchantId: String, deliveryAddress: Address?, navigator: StartOrderNavigator, messagePresenter: MessagePresenter) {
        // Work runs on the main dispatcher because the handler writes viewState through .value,
        // which LiveData only accepts on the main thread.
        viewModelScope.launch(dispatcherProvider.main) {
            Timber.d("Starting new order for delivery, merchantId=$merchantId")

            _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = true, pickupButtonProgressVisible = false)

            try {
                // The inner try holds the catches so the outer finally hides the spinner in every
                // case: success, a handled failure, or a catch block that itself throws.
                try {
                    startOrderForDelivery(merchantId, deliveryAddress, navigator)
                } catch (e: NoValidOrderTimeFoundException) {
                    Timber.e(e, "Could not start order for delivery, no ASAP time available")
                    navigator.showOnlineOrderingNotAvailable()
                } catch (e: Exception) {
                    Timber.e(e, "Could not start order for delivery")
                    messagePresenter.showMessage(R.string.error_cant_start_order)
                }
            } finally {
                _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = false)
            }
        }
    }


    /**
     * Unlike the delivery handler, this one tells network failures apart from other errors in its
     * catch.
     */
    fun onOrderForPickupClicked(merchantId: String, navigator: StartOrderNavigator, messagePresenter: MessagePresenter) {
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                Timber.d("Starting new order for pickup, merchantId=$merchantId")

                _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = true)

                // The merchant group is loaded only to pass it to the navigator, for the
                // closing-soon and pickup-details screens.
                val merchantGroup = merchantRepository.getMerchantGroupById(merchantId)
                // first() suspends until the details flow emits and then uses only that first
                // value.
                val merchant = merchantRepository
                        .getMerchantDetails(merchantId)
                        .first()

                startNewOrderForPickupUseCase.run(merchant)
                        .let {
                            // This when has no else branch, so any other result navigates nowhere,
                            // though the finally block still hides the spinner.
                            when {
                                it is StartNewPickupOrderResult.OrderStarted -> {
                                    // A started pickup order goes straight to the menu, while the
                                    // preorder path below first goes to pickup details.
                                    navigator.goToMenu()
                                }
                                it is StartNewPickupOrderResult.OrderStartedClosingSoon -> {
                                    navigator.showBusinessClosingSoon(it.timeLeft, OrderType.PICKUP, merchantGroup = merchantGroup)
                                }
                                it is StartNewPickupOrderResult.PreorderStarted -> {
                                    // isPreorder is the inverse of isOpenNow: a merchant that is
                                    // closed now gives isPreorder = true, and the dialog shows
                                    // asapTime as the order time.
                                    navigator.showPreorderDialog(
                                            isPreorder = !it.isOpenNow,
                                            orderDateTime = it.asapTime,
                                            dateTimeFormatters = dateTimeFormatters,
                                            onConfirmed = { navigator.goToPickupDetails(merchantGroup) }
                                    )
                                }
                                it is StartNewPickupOrderResult.CantFulfillOrderBeforeClosing -> {
                                    navigator.showCantFulfillOrderBeforeClosing()
                                }
                            }
                        }
            } catch (e: NoValidOrderTimeFoundException) {
                Timber.e(e, "Could not start order for pickup, no ASAP time available")
                navigator.showOnlineOrderingNotAvailable()
            } catch (e: Exception) {
                Timber.e(e, "Could not start order for pickup")

                // UnknownHostException and SocketException open a no-internet dialog. Every other
                // exception shows the generic cannot-start message.
                when (e) {
                    is UnknownHostException, is SocketException -> navigator.showErrorDialog(R.string.error_no_internet_connection)
                    else -> messagePresenter.showMessage(R.string.error_cant_start_order)
                }
            } finally {
                _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = false)
            }
        }
    }

    /**
     * Has no try/finally. On failure the exception handler hides the spinner, and on success the
     * last line does.
     */
    fun onOrderFromNearestLocationClicked(merchantGroupMerchantId: String, deliveryAddress: Address, navigator: StartOrderNavigator, messagePresenter: MessagePresenter) {
        // Any failure while checking the address is reported as an unknown delivery address
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = false)
            // Failures thrown by startOrderForDelivery, including NoValidOrderTimeFoundException,
            // also reach this handler, so they too show the unknown-address message.
            messagePresenter.showMessage(R.string.error_unknown_delivery_address)
        }

        // Adding the handler to the launch context makes it catch any exception this coroutine
        // does not handle itself.
        viewModelScope.launch(dispatcherProvider.main + exceptionHandler) {
            _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = true, pickupButtonProgressVisible = false)

            val merchant = merchantRepository
                    .getMerchantDetails(merchantGroupMerchantId)
                    .first()

            deliveryServiceProviderFactory.create(merchant)
                    .checkDeliveryAddress(
                            merchant = merchant,
                            customerAddress = deliveryAddress,
                    )
                    .let {
                        when {
                            // When the address is deliverable from the requested merchant, the
                            // order is started with that same merchant's id.
                            it == CheckDeliveryResult.DeliveryAvailable -> {
                                startOrderForDelivery(merchantGroupMerchantId, deliveryAddress, navigator)
                            }

                            it is CheckDeliveryResult.UseThisLocation -> {
                                // This local shadows the parameter, so the order, its merchant
                                // group and its details all come from the suggested location
                                // instead.
                                val merchantGroupMerchantId = it.suggestedLocation.merchantId
                                startOrderForDelivery(merchantGroupMerchantId, deliveryAddress, navigator)
                            }

                            it is CheckDeliveryResult.NotAvailable -> {
                                // Shows the provider's reason text when one is given, and
                                // otherwise falls back to the outside-delivery-area string
                                // resource.
                                messagePresenter.showMessage(it.reason?.let { TextContainer.Value(it) } ?: TextContainer.Res(R.string.warn_outside_delivery_area))
                            }
                        }
                    }

            // This line runs only when nothing was thrown. A failure skips it and the exception
            // handler resets the state instead.
            _viewState.value = StartOrderViewState(deliveryButtonProgressVisible = false, pickupButtonProgressVisible = false)
        }
    }

    /**
     * Neither catches exceptions nor touches viewState, so each caller must handle failures and
     * the spinner itself.
     */
    suspend fun startOrderForDelivery(merchantId: String, deliveryAddress: Address?, navigator: StartOrderNavigator) {
        val merchantGroup = merchantRepository.getMerchantGroupById(merchantId)

        val merchant = merchantRepository
                .getMerchantDetails(merchantId)
                .first()

        // A provider is created for this merchant, and the result of its startOrder picks the
        // navigation.
        deliveryServiceProviderFactory.create(merchant)
                .startOrder(
                        merchant = merchant,
                        customerAddress = deliveryAddress
                )
                .let {
                    when {
                        it == StartNewDeliveryOrderResult.OrderStarted -> {
                            // A started delivery order goes straight to delivery details, unlike
                            // pickup, which opens the menu.
                            navigator.goToDeliveryDetails(merchantGroup)
                        }
                        it is StartNewDeliveryOrderResult.OrderStartedClosingSoon -> {
                            // Passes OrderType.DELIVERY so the closing-soon screen continues the
                            // delivery flow for this merchant group.
                            navigator.showBusinessClosingSoon(it.timeLeft, OrderType.DELIVERY, merchantGroup = merchantGroup)
                        }
                        it is StartNewDeliveryOrderResult.PreorderStarted -> {
                            // For example, if isOpenNow is false, isPreorder is true and the
                            // dialog offers asapTime. Confirming leads to the same delivery
                            // details as an immediate start.
                            navigator.showPreorderDialog(
                                    isPreorder = !it.isOpenNow,
                                    orderDateTime = it.asapTime,
                                    dateTimeFormatters = dateTimeFormatters,
                                    onConfirmed = { navigator.goToDeliveryDetails(merchantGroup) }
                            )
                        }
                        it is StartNewDeliveryOrderResult.CantFulfillOrderBeforeClosing -> {
                            // Any result type not matched above falls through with no navigation.
                            navigator.showCantFulfillOrderBeforeClosing()
                        }
                    }

                }
    }

}
