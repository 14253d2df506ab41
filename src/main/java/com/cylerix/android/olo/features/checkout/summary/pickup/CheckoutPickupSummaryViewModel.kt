/*
 * Builds the pickup checkout summary screen state from a stream of order updates, and holds the
 * order, merchant, tip and time that the action classes in this package read and change. On each
 * order emission, the init collector stores the order and fetches the merchant details once. It
 * then publishes a copied view state and a fresh tip state to LiveData on the main dispatcher. The
 * actions call showViewsInteractive around their work and use the public use cases exposed here,
 * so an order must have arrived before any of them, or getContinueButtonText, runs.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.checkout.summary.model.PaymentViewState
import com.cylerix.android.olo.features.checkout.summary.model.TipViewState
import com.cylerix.android.olo.features.checkout.summary.pickup.model.CheckoutPickupSummaryViewState
import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveUnavailableOrderItemsUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal

class CheckoutPickupSummaryViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    val merchantRepository: MerchantRepository,
    val completeOrderForPickupUseCase: CompleteOrderForPickupUseCase,
    val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    val changeOrderTypeIfNeededUseCase: ChangeOrderTypeIfNeededUseCase,
    val getAsapTimeForOrderUseCase: GetAsapTimeForOrderUseCase,
    val removeUnavailableOrderItemsUseCase: RemoveUnavailableOrderItemsUseCase,
    val validateOrderTimeUseCase: ValidateOrderTimeUseCase,
    val currencyFormatter: CurrencyFormatter,
    val orderTimeFormatter: OrderTimeFormatter,
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts from a default state so that every later update can copy it; the updates go through
     * ?.copy and would leave the value unchanged if it were ever null.
     */
    internal val _viewState = MutableLiveData(CheckoutPickupSummaryViewState())
    val viewState: LiveData<CheckoutPickupSummaryViewState> = _viewState

    internal val _tipViewState = MutableLiveData<TipViewState>()
    /**
     * Observers get a new tip state only when it differs, by equals, from the last one, so
     * repeated order emissions with the same tip rules do not rebind the tip controls.
     */
    val tipViewState: LiveData<TipViewState> = _tipViewState.distinctUntilChanged()
    /**
     * Starts at zero; it is added to the order total in the continue button text and passed to
     * pickup completion.
     */
    var selectedTipAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Assigned by the first order emission; reading it earlier, directly or through the
     * selectedOrderTime getter, throws because it is lateinit.
     */
    internal lateinit var orderInfo: OrderInfo

    /**
     * Stays null until the merchant for the first order has loaded; OnContinueButtonClicked shows
     * an error instead of acting while it is null.
     */
    internal var selectedMerchant: Merchant? = null

    // Falls back to the order's own time until a time has been picked.
    var selectedOrderTime: OrderTime? = null
        get() = field ?: orderInfo.orderDateTime

    init {
        // Combines the ViewModel's scope, so collection stops when the ViewModel is cleared, with
        // the main dispatcher, so LiveData values can be set directly with value.
        val scope = CoroutineScope(viewModelScope.coroutineContext + dispatcherProvider.main)

        observeOrderUseCase.flow
            .onEach { orderInfo ->
                this.orderInfo = orderInfo

                if (selectedOrderTime == null) {
                    selectedOrderTime = orderInfo.orderDateTime
                }

                // Takes only the first merchant value, so each order emission does one merchant
                // lookup rather than starting a nested subscription.
                val merchant =
                    merchantRepository.getMerchantDetails(orderInfo.order.merchantId).first()

                selectedMerchant = merchant

                val paymentViewState = PaymentViewState.from(
                    orderInfo.paymentMethod,
                    orderInfo.order.displayTotalAmount,
                    currencyFormatter
                )

                // merchantMessage is the customer message of the merchant's pickup order type, or
                // empty when the merchant has no pickup type. continueButtonText reads orderInfo
                // and selectedTipAmount, which is why orderInfo is assigned before this copy.
                _viewState.value = _viewState.value?.copy(
                    merchantMessage = merchant.orderTypeInfoForType(OrderType.PICKUP)
                        ?.let { orderTypeInfo ->
                            merchantRepository.getOrderTypeDetails(
                                merchant.merchantId,
                                orderTypeInfo.orderTypeId
                            ).customerMessage
                        }.orEmpty(),
                    locationName = merchant.name,
                    pickupAddress = merchant.address.toString(),
                    contactInfo = orderInfo.contactInfo.toString(),
                    asapOnly = merchant.asapOnly,
                    paymentState = paymentViewState,
                    continueButtonText = getContinueButtonText(),
                    displayTotalAmount = currencyFormatter.format(orderInfo.order.displayTotalAmount),
                    postDiscountSubtotal = orderInfo.order.postDiscountSubtotal,
                    orderTimeEstimation = orderTimeFormatter.format(orderInfo, merchant)
                )

                val orderType = orderInfo.orderTypeDetails
                val paymentMethod = orderInfo.paymentMethod

                // The tip picker shows only when both the order type and the payment allow tips. A
                // gift card defers to the merchant's giftCardTippable flag, any other method uses
                // its own tippable flag, and a null payment method hides the picker.
                _tipViewState.value = TipViewState(
                    tipSelectionVisible = orderType.tippable && when (paymentMethod) {
                        is PaymentMethod.GiftCard -> merchant.giftCardTippable
                        else -> paymentMethod?.tippable == true
                    },
                    suggestedTipPercentages = orderType.suggestedTipPercentages,
                    defaultTipPercentage = orderType.defaultTipPercentage
                )
            }.launchIn(scope)
    }

    /**
     * Every action uses this to block input while work runs and to unblock it afterwards; only
     * viewInteractive changes.
     */
    internal fun showViewsInteractive(interactive: Boolean) {
        _viewState.value = _viewState.value?.copy(viewInteractive = interactive)
    }

    /**
     * For a credit card, the label carries the amount to be charged: a 20.00 total with a 3.00 tip
     * shows the formatted 23.00. Other payment methods get a plain submit label with no amount.
     */
    fun getContinueButtonText(): TextContainer {
        return if (orderInfo.paymentMethod is PaymentMethod.CreditCard) {
            TextContainer.Res(
                stringRes = R.string.checkout_submit_and_pay_amount,
                currencyFormatter.format(
                    orderInfo.order.displayTotalAmount + selectedTipAmount
                )
            )
        } else TextContainer.Res(R.string.checkout_submit_order)
    }
}
