/*
 * Builds the delivery checkout summary state from a stream of order updates. The init block
 * collects the order flow on the main dispatcher. For each order it stores the order info, loads
 * the merchant once, and republishes both the summary view state and the tip view state. The
 * public fields and _viewState are shared with the action classes in this package, which read them
 * and toggle viewInteractive while they run use cases. orderInfo is lateinit, so nothing may read
 * it before the first order arrives.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.cylerix.android.olo.features.checkout.summary.delivery.model.CheckoutDeliverySummaryViewState
import com.cylerix.android.olo.features.checkout.summary.model.PaymentViewState
import com.cylerix.android.olo.features.checkout.summary.model.TipViewState
import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.customer.AddressTag
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.merchant.orderTypeInfoForType
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.order.delivery.DeliveryMethod
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveUnavailableOrderItemsUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryMethodUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase

import java.math.BigDecimal

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/**
 * observeOrderUseCase is used only in init and is not kept as a property. The other dependencies
 * are public vals so the action classes can call them through this view model.
 */
class CheckoutDeliverySummaryViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    val merchantRepository: MerchantRepository,
    val deliveryServiceProviderFactory: DeliveryServiceProviderFactory,
    val updateOrderNoteUseCase: UpdateOrderNoteUseCase,
    val updateOrderDeliveryMethodUseCase: UpdateOrderDeliveryMethodUseCase,
    val removeUnavailableOrderItemsUseCase: RemoveUnavailableOrderItemsUseCase,
    val changeOrderTypeIfNeededUseCase: ChangeOrderTypeIfNeededUseCase,
    val validateOrderTimeUseCase: ValidateOrderTimeUseCase,
    val currencyFormatter: CurrencyFormatter,
    val orderTimeFormatter: OrderTimeFormatter,
    val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Reassigned on every order emission. Reading it before the first one, directly or through
     * selectedOrderTime's getter or getContinueButtonText, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderInfo: OrderInfo
    /**
     * Stays null until the first order emission has loaded the merchant details.
     * CompleteOrderAction and ContinueButtonClickAction check it and show a message instead of
     * going on when it is null.
     */
    var selectedMerchant: Merchant? = null
    /**
     * The getter falls back to orderInfo.orderDateTime when the backing field is null. Assigning
     * null, as CompleteOrderAction does when the time must be chosen again, makes it follow the
     * order's own time again.
     */
    var selectedOrderTime: OrderTime? = null
        get() = field ?: orderInfo.orderDateTime

    /**
     * Public so the action classes can set it. Every update goes through copy on the current
     * value, so fields not named in a copy keep their earlier values.
     */
    val _viewState = MutableLiveData(CheckoutDeliverySummaryViewState())
    val viewState: LiveData<CheckoutDeliverySummaryViewState> get() = _viewState

    private val _tipViewState = MutableLiveData<TipViewState>()
    /**
     * Observers are notified only when the new tip state is not equal to the last one, so repeated
     * orders with the same tip settings cause no new notification.
     */
    val tipViewState = _tipViewState.distinctUntilChanged()

    /**
     * Starts at zero, so the pay-amount text equals the order total until a tip is set. It is also
     * the tip that CompleteOrderAction passes when the order is completed.
     */
    var selectedTipAmount: BigDecimal = BigDecimal.ZERO

    init {
        // The flow is launched in viewModelScope plus the main dispatcher, so the LiveData value
        // setters run on the main thread and collection stops when the view model is cleared.
        // onEach handles orders one at a time, so a slow merchant lookup delays the next order.
        observeOrderUseCase.flow
            .onEach { order ->
                orderInfo = order
                if (selectedOrderTime == null) {
                    selectedOrderTime = orderInfo.orderDateTime
                }

                // first() takes one merchant value and stops collecting, so later merchant changes
                // are picked up only when another order is emitted.
                val merchant = merchantRepository.getMerchantDetails(order.order.merchantId).first()
                selectedMerchant = merchant

                val payment = PaymentViewState.from(
                    orderInfo.paymentMethod,
                    orderInfo.order.displayTotalAmount,
                    currencyFormatter,
                )

                // If the merchant has no DELIVERY order-type info, the message becomes an empty
                // string. Otherwise it is the customer message from that order type's details.
                _viewState.value = _viewState.value?.copy(
                    merchantMessage = merchant.orderTypeInfoForType(OrderType.DELIVERY)
                        ?.let { merchantRepository.getOrderTypeDetails(merchant.merchantId, it.orderTypeId).customerMessage }
                        ?: "",
                    addressTagText = when (orderInfo.address.tag) {
                        // Any tag other than HOME or WORK, including an absent one, falls to the
                        // "other" label.
                        AddressTag.HOME -> TextContainer.Res(R.string.address_home)
                        AddressTag.WORK -> TextContainer.Res(R.string.address_work)
                        else -> TextContainer.Res(R.string.address_other)
                    },
                    deliveryAddress = if (orderInfo.address.toString().isBlank()) {
                        // A blank address string is replaced by a prompt shown in the theme's
                        // warning color. Otherwise the same string is shown as is.
                        TextContainer.Colored(
                            R.attr.colorWarning,
                            TextContainer.Res(R.string.enter_delivery_address)
                        )
                    } else {
                        TextContainer.Value(orderInfo.address.toString())
                    },
                    asapOnly = merchant.asapOnly,
                    deliveryMethodText = when (orderInfo.deliveryMethod) {
                        DeliveryMethod.CONTACTLESS -> TextContainer.Res(R.string.delivery_method_contactless)
                        DeliveryMethod.REGULAR -> TextContainer.Res(R.string.delivery_method_regular)
                        // An order with no delivery method chosen yet shows empty text.
                        null -> TextContainer.Empty
                    },
                    contactInfo = if (orderInfo.contactInfo.toString().isBlank()) {
                        // Same rule as the address: blank contact info becomes a warning-colored
                        // prompt.
                        TextContainer.Colored(
                            R.attr.colorWarning,
                            TextContainer.Res(R.string.enter_contact_information)
                        )
                    } else {
                        TextContainer.Value(orderInfo.contactInfo.toString())
                    },
                    paymentState = payment,
                    continueButtonText = getContinueButtonText(),
                    displayTotalAmount = currencyFormatter.format(orderInfo.order.displayTotalAmount),
                    postDiscountSubtotal = orderInfo.order.postDiscountSubtotal,
                    orderTimeEstimation = orderTimeFormatter.format(orderInfo, merchant),
                )

                val orderTypeInfo = orderInfo.orderTypeDetails
                val paymentMethod = orderInfo.paymentMethod
                val isGiftCardPayment = paymentMethod is PaymentMethod.GiftCard
                // Gift cards defer to the merchant's giftCardTippable flag. Other methods need
                // tippable to be exactly true, so a null payment method disables tipping.
                val isTipAllowedByPaymentMethod = if (isGiftCardPayment) {
                    merchant.giftCardTippable
                } else {
                    paymentMethod?.tippable == true
                }
                // Both must hold. For example, a tippable delivery type paid by gift card at a
                // merchant with giftCardTippable false hides the tip selection.
                val isTippable = orderTypeInfo.tippable && isTipAllowedByPaymentMethod
                _tipViewState.value = TipViewState(
                    tipSelectionVisible = isTippable,
                    suggestedTipPercentages = orderTypeInfo.suggestedTipPercentages,
                    defaultTipPercentage = orderTypeInfo.defaultTipPercentage,
                )
            }.launchIn(viewModelScope + dispatcherProvider.main)
    }

    /**
     * Requires orderInfo to be set. For a credit card with a total of 20.00 and a tip of 3.00, it
     * formats 23.00 into the pay-amount string. Any other method, or none, gets the plain submit
     * text.
     */
    fun getContinueButtonText() =
        if (orderInfo.paymentMethod is PaymentMethod.CreditCard) {
            TextContainer.Res(
                R.string.checkout_submit_and_pay_amount,
                currencyFormatter.format(orderInfo.order.displayTotalAmount.add(selectedTipAmount)),
            )
        } else {
            TextContainer.Res(R.string.checkout_submit_order)
        }
}
