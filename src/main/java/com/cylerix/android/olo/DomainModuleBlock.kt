/*
 * Builds the dependency-injection wiring for the ordering domain layer by writing Koin bean
 * definitions straight into a Module, rather than through the single and factory DSL. The object
 * is itself a function from Module to Unit, so it fits anywhere Koin accepts a Module.() -> Unit
 * declaration block, and each call adds the same fixed set of definitions to the module it is
 * given. Each definition pairs a domain class with a definition object declared elsewhere, which
 * builds the instance when Koin resolves that class. Nothing is built during registration;
 * instances appear only when a consumer asks Koin for one. The Suppress annotation turns off the
 * compiler's visibility checks so this file can call Koin's internal registration members
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cylerix.android.olo

import com.cylerix.mobile.domain.logger.Logger
import com.cylerix.mobile.domain.loyalty.SignUpForLoyaltyIfNeededUseCase
import com.cylerix.mobile.domain.ordertype.delivery.DeliveryServiceProviderFactory
import com.cylerix.mobile.domain.usecase.GetDefaultOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByLocationProviderUseCase
import com.cylerix.mobile.domain.usecase.customer.GetCustomerAddressByTagUseCase
import com.cylerix.mobile.domain.usecase.customer.SaveCustomerDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.menu.GetMenuItemDetailsUseCase
import com.cylerix.mobile.domain.usecase.menu.GetMenuUseCase
import com.cylerix.mobile.domain.usecase.order.AddItemToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.CheckDeliveryToPickupUseCase
import com.cylerix.mobile.domain.usecase.order.CheckSwitchToDeliveryUseCase
import com.cylerix.mobile.domain.usecase.order.CheckUpdateOrderTypeUseCase
import com.cylerix.mobile.domain.usecase.order.EditOrderItemUseCase
import com.cylerix.mobile.domain.usecase.order.GetAsapTimeForOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrderEstimationUseCase
import com.cylerix.mobile.domain.usecase.order.GetOrdersHistoryUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveItemsFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveRewardDiscountFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveUnavailableOrderItemsUseCase
import com.cylerix.mobile.domain.usecase.order.ReorderUseCase
import com.cylerix.mobile.domain.usecase.order.ResendCurrentOrderReceiptUseCase
import com.cylerix.mobile.domain.usecase.order.ResendReceiptUseCase
import com.cylerix.mobile.domain.usecase.order.command.CancelOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.ChangeMerchantLocationForDelivery
import com.cylerix.mobile.domain.usecase.order.command.ChangeOrderTypeIfNeededUseCase
import com.cylerix.mobile.domain.usecase.order.command.CompleteOrderForPickupUseCase
import com.cylerix.mobile.domain.usecase.order.command.ExpireOrderUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderContactInfoUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryAddressUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderDeliveryMethodUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderNoteUseCase
import com.cylerix.mobile.domain.usecase.order.command.UpdateOrderTimeUseCase
import com.cylerix.mobile.domain.usecase.order.loyalty.AddRewardToOrderUseCase
import com.cylerix.mobile.domain.usecase.order.payment.SetOrderPaymentMethodUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetSelectableDatesUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetSelectableTimesUseCase
import com.cylerix.mobile.domain.usecase.order.time.GetTimeLeftToPlaceOrderUseCase
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Registers the domain layer into the root scope of the given Koin module:
 * the logger as a single, everything else as factories.
 */
object domainModuleDeclaration : Function1<Module, Unit> {
    /**
     * Each call adds every definition below to the module's definition set. Applying this object
     * twice to the same module adds each class a second time, where it collides with the first
     * definition of that class.
     */
    override fun invoke(module: Module) {
        // Kind.Single makes Koin build the Logger on its first request and return that same object
        // for every later request in the root scope, so all consumers share one logger. The
        // arguments follow BeanDefinition's order: scope, registered class, qualifier, builder,
        // kind, secondary types and options. Every other registration in this method uses the same
        // order.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope, Logger::class, null, LoggerDefinition, Kind.Single,
                emptyList(), module.makeOptions(false, false)
            )
        )
        // A null qualifier means the class is looked up by type alone. The empty secondary-type
        // list binds only the exact class named, so a request for one of its supertypes or
        // interfaces does not find this definition. makeOptions(false, false) asks for neither
        // overriding nor eager creation on this one definition.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DeliveryServiceProviderFactory::class,
                null,
                DeliveryServiceProviderFactoryDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Kind.Factory builds a fresh instance on every request. Two get calls for
        // GetCustomerAddressByTagUseCase return two different objects, and nothing held in one is
        // visible through the other. The remaining registrations in this method use the same kind,
        // unlike the logger above.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetCustomerAddressByTagUseCase::class,
                null,
                GetCustomerAddressByTagUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetCustomerAddressByLocationProviderUseCase::class,
                null,
                GetCustomerAddressByLocationProviderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Because these are registered without a qualifier in the root scope, another unqualified
        // root-scope definition of the same class meets this one as a duplicate rather than
        // existing beside it. To hold two variants of one class, each would need its own qualifier
        // in place of null.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SaveCustomerDeliveryAddressUseCase::class,
                null,
                SaveCustomerDeliveryAddressUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The order update commands start here. Being factories, a screen that injects one of them
        // twice gets two independent instances, each built by its own call to the definition
        // object.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UpdateOrderDeliveryAddressUseCase::class,
                null,
                UpdateOrderDeliveryAddressUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UpdateOrderContactInfoUseCase::class,
                null,
                UpdateOrderContactInfoUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The registered class and the builder are separate arguments, and the compiler does not
        // tie the builder's result type to the class. If UpdateOrderNoteDefinition produced some
        // other type, the mismatch would surface only when UpdateOrderNoteUseCase is first
        // resolved, not here.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UpdateOrderNoteUseCase::class,
                null,
                UpdateOrderNoteDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UpdateOrderDeliveryMethodUseCase::class,
                null,
                UpdateOrderDeliveryMethodDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetDefaultOrderDeliveryAddressUseCase::class,
                null,
                GetDefaultOrderDeliveryAddressDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Each builder runs only when its class is requested. A builder can therefore ask Koin for
        // a class registered further down this list, so the order of these calls does not matter
        // for resolution, only for reading.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ChangeOrderTypeIfNeededUseCase::class,
                null,
                ChangeOrderTypeIfNeededDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CheckDeliveryToPickupUseCase::class,
                null,
                CheckDeliveryToPickupDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CheckSwitchToDeliveryUseCase::class,
                null,
                CheckSwitchToDeliveryDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // ChangeMerchantLocationForDelivery is keyed by that exact class. Code that asks for it
        // must name this type, since no secondary types are bound.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ChangeMerchantLocationForDelivery::class,
                null,
                ChangeMerchantLocationForDeliveryDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This registration passes the same seven arguments as its neighbours, only laid out on
        // fewer lines. The Factory kind still means one new instance per request.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope, UpdateOrderTimeUseCase::class, null,
                UpdateOrderTimeDefinition, Kind.Factory,
                emptyList(), module.makeOptions(false, false)
            )
        )
        // Menu lookups are factories too. Any state held inside a GetMenuUseCase instance lasts
        // only as long as the consumer that received it, and a second consumer starts with its own
        // instance.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMenuUseCase::class,
                null,
                GetMenuDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The selectable-times, selectable-dates and ASAP-time use cases are registered
        // independently of each other. The kind passed here, not their position, decides whether
        // consumers share them, and here none of them is shared.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetSelectableTimesUseCase::class,
                null,
                GetSelectableTimesDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetSelectableDatesUseCase::class,
                null,
                GetSelectableDatesDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetAsapTimeForOrderUseCase::class,
                null,
                GetAsapTimeForOrderDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetMenuItemDetailsUseCase::class,
                null,
                MenuItemDetailsUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // These current-order use cases are factories. Consumers of them do not share anything
        // through the use-case objects themselves; whatever two consumers must both see has to
        // come from what the builders pass in.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetCurrentOrderUseCase::class,
                null,
                GetCurrentOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                AddItemToOrderUseCase::class,
                null,
                AddItemToOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                RemoveItemsFromOrderUseCase::class,
                null,
                RemoveItemsFromOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // RemoveUnavailableOrderItemsUseCase and CheckUpdateOrderTypeUseCase are found only by
        // their own class keys. Renaming or moving either class without changing the type passed
        // here leaves consumers asking for a class that has no definition.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                RemoveUnavailableOrderItemsUseCase::class,
                null,
                RemoveUnavailableOrderItemsUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CheckUpdateOrderTypeUseCase::class,
                null,
                CheckUpdateOrderTypeUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                EditOrderItemUseCase::class,
                null,
                EditOrderItemUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CompleteOrderForPickupUseCase::class,
                null,
                CompleteOrderForPickupUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Order history and receipt resending are grouped here. As with the other factories,
        // resolving ResendReceiptUseCase and ResendCurrentOrderReceiptUseCase yields two separate
        // objects built by two separate definition objects.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetOrdersHistoryUseCase::class,
                null,
                GetOrdersHistoryUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ResendReceiptUseCase::class,
                null,
                ResendReceiptUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ResendCurrentOrderReceiptUseCase::class,
                null,
                ResendCurrentOrderReceiptUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ReorderUseCase::class,
                null,
                ReorderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // SetOrderPaymentMethodUseCase is created per request. To make it shared instead, change
        // Kind.Factory to Kind.Single as the logger does. With eager creation off, that single
        // instance would then be built on first request rather than at startup.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SetOrderPaymentMethodUseCase::class,
                null,
                SetOrderPaymentMethodUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetTimeLeftToPlaceOrderUseCase::class,
                null,
                GetTimeLeftToPlaceOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The expiry and cancellation commands use the same root scope as everything else. This
        // means they resolve without opening any other Koin scope first.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ExpireOrderUseCase::class,
                null,
                ExpireOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CancelOrderUseCase::class,
                null,
                CancelOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The reward use cases come in pairs, one for adding and one for removing. They are still
        // separate classes, each with its own definition object and its own factory registration.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                AddRewardToOrderUseCase::class,
                null,
                AddRewardToOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                RemoveRewardDiscountFromOrderUseCase::class,
                null,
                RemoveRewardDiscountFromOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetOrderEstimationUseCase::class,
                null,
                GetOrderEstimationUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Loyalty sign-up comes from the loyalty package but is registered into the same root
        // scope. It therefore resolves with the same plain get call as the order use cases.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SignUpForLoyaltyIfNeededUseCase::class,
                null,
                SignUpForLoyaltyIfNeededUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // ValidateOrderTimeUseCase is unqualified and bound to its exact class, like the others. A
        // second validation variant would need a qualifier here so that both could be registered.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ValidateOrderTimeUseCase::class,
                null,
                ValidateOrderTimeUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // ObserveOrderUseCase is the last registration. Each consumer that resolves it gets its
        // own instance. A new domain class needs its own definition object and one more call of
        // this same seven-argument shape.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ObserveOrderUseCase::class,
                null,
                ObserveOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
    }
}
