/*
 * Registers the checkout flow's view models with Koin and binds one use case to its interface.
 * Each viewModel block runs when a fragment first asks for that type. The instance is then kept
 * for that owner, and every constructor argument is filled with get(), so each dependency must
 * come from one of the modules the application starts. The factory at the end builds a new object
 * on every lookup.
 */
package com.cylerix.android.olo.features.checkout.di

import com.cylerix.android.olo.di.ThreadingQualifiers
import com.cylerix.android.olo.features.checkout.contact.CheckoutContactDetailsViewModel
import com.cylerix.android.olo.features.checkout.customer.GuestCustomerCheckoutViewModel
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsViewModel
import com.cylerix.android.olo.features.checkout.payment.card.CardPaymentDetailsViewModel
import com.cylerix.android.olo.features.checkout.payment.cash.CashPaymentDetailsViewModel
import com.cylerix.android.olo.features.checkout.summary.delivery.CheckoutDeliverySummaryViewModel
import com.cylerix.android.olo.features.checkout.summary.delivery.method.DeliveryMethodViewModel
import com.cylerix.android.olo.features.checkout.summary.pickup.CheckoutPickupSummaryViewModel
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryStartNewOrderUseCase
import com.cylerix.mobile.domain.ordertype.delivery.StartNewOrderForDeliveryUseCase
import com.cylerix.mobile.domain.payment.PaymentType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The checkout screens: both summaries, contact and guest details, payment (card, cash) and
 * delivery method (the tip's view model is in viewModelModule), plus the delivery order start that
 * changing the delivery location needs.
 */
val checkoutModule = module {
    viewModel {
        // Named arguments tie each get() to its parameter, so reordering the constructor cannot
        // swap two dependencies. Unlike the pickup summary, this one takes
        // deliveryServiceProviderFactory and updateOrderDeliveryMethodUseCase.
        CheckoutDeliverySummaryViewModel(
            observeOrderUseCase = get(),
            merchantRepository = get(),
            deliveryServiceProviderFactory = get(),
            updateOrderNoteUseCase = get(),
            updateOrderDeliveryMethodUseCase = get(),
            removeUnavailableOrderItemsUseCase = get(),
            changeOrderTypeIfNeededUseCase = get(),
            validateOrderTimeUseCase = get(),
            currencyFormatter = get(),
            orderTimeFormatter = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // Differs from the delivery summary by taking completeOrderForPickupUseCase and
        // getAsapTimeForOrderUseCase in place of the delivery provider and delivery-method
        // dependencies.
        CheckoutPickupSummaryViewModel(
            observeOrderUseCase = get(),
            merchantRepository = get(),
            completeOrderForPickupUseCase = get(),
            updateOrderNoteUseCase = get(),
            changeOrderTypeIfNeededUseCase = get(),
            getAsapTimeForOrderUseCase = get(),
            removeUnavailableOrderItemsUseCase = get(),
            validateOrderTimeUseCase = get(),
            currencyFormatter = get(),
            orderTimeFormatter = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // Takes no order observer and no repository, only the validators, the phone number
        // normalizer and the use case that writes contact info to the order.
        CheckoutContactDetailsViewModel(
            emailValidator = get(),
            phoneNumberValidator = get(),
            phoneNumberNormalizer = get(),
            updateOrderContactInfoUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    // This is the only definition here with a named qualifier. Without it, get() would look up an
    // unqualified CoroutineScope, which is a different definition or none at all.
    viewModel {
        // The application scope lets the contact update outlive the screen.
        GuestCustomerCheckoutViewModel(
            observeOrderUseCase = get(),
            merchantRepository = get(),
            customerRepository = get(),
            sessionRepository = get(),
            emailValidator = get(),
            phoneNumberValidator = get(),
            passwordValidator = get(),
            createAccountUseCase = get(),
            updateOrderContactInfoUseCase = get(),
            applicationCoroutineScope = get(ThreadingQualifiers.applicationCoroutineScope),
            dispatcherProvider = get(),
        )
    }
    // The payment type the screen opens with is passed by the fragment.
    viewModel { (initialPaymentType: PaymentType) ->
        PaymentDetailsViewModel(
            observeOrderUseCase = get(),
            initialPaymentType = initialPaymentType,
            merchantRepository = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // Card payment needs sessionRepository and paymentRepository alongside the order. Cash
        // payment below only sets the order's payment method.
        CardPaymentDetailsViewModel(
            observeOrderUseCase = get(),
            sessionRepository = get(),
            merchantRepository = get(),
            setOrderPaymentMethodUseCase = get(),
            paymentRepository = get(),
            currencyFormatter = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // Has no order observer, so it does not react to order changes.
        CashPaymentDetailsViewModel(
            setOrderPaymentMethodUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    viewModel {
        // Built from the order repository alone, with no dispatcher provider.
        DeliveryMethodViewModel(orderRepository = get())
    }
    // Bound to the interface type, so get<StartNewOrderForDeliveryUseCase>() resolves here and a
    // lookup of the concrete class does not. Because it is a factory, callers never share an
    // instance.
    factory<StartNewOrderForDeliveryUseCase> {
        DeliveryStartNewOrderUseCase(
            orderWatcher = get(),
            orderRepository = get(),
            paymentRepository = get(),
            getCurrentOrderUseCase = get(),
            getDefaultOrderDeliveryAddressUseCase = get(),
            updateOrderContactInfoUseCase = get(),
            getOrderEstimationUseCase = get(),
        )
    }
}
