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

/**
 * Registers the domain layer into the root scope of the given Koin module:
 * the logger as a single, everything else as factories.
 */
object DomainModuleBlock : Function1<Module, Unit> {
    /**
     * Because this object is a Function1<Module, Unit>, it can be passed straight to Koin's module
     * { } builder as the declaration block. Each save below adds one definition keyed by its class
     * alone. Registration order does not matter, because no definition here is built until
     * something first asks for it.
     */
    override fun invoke(module: Module) {
        // Kind.Single gives every consumer the same Logger instance. It is built on the first
        // lookup rather than at startup, because createdAtStart is passed as false.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope, Logger::class, null, loggerDefinition, Kind.Single,
                emptyList(), module.makeOptions(false, false)
            )
        )
        // Kind.Factory builds a new instance on every get or inject, so callers never share one
        // instance through this registration. Changing any of these to Kind.Single would keep one
        // instance alive for the whole container, along with whatever it captured when it was
        // first built.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                DeliveryServiceProviderFactory::class,
                null,
                deliveryServiceProviderFactoryDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // Both false arguments to makeOptions ask for neither override nor eager creation for this
        // definition. Because override is not requested, a second definition for the same class in
        // the same container can clash with this one instead of silently replacing it.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetCustomerAddressByTagUseCase::class,
                null,
                getCustomerAddressByTagUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The null qualifier makes the class the only lookup key. Two different ways to build
        // GetCustomerAddressByLocationProviderUseCase would need distinct qualifiers, or they
        // would collide.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetCustomerAddressByLocationProviderUseCase::class,
                null,
                getCustomerAddressByLocationProviderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The empty secondary-type list means only SaveCustomerDeliveryAddressUseCase::class
        // resolves this definition. A request for one of its supertypes or interfaces won't find
        // it unless that type is added to the list.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                SaveCustomerDeliveryAddressUseCase::class,
                null,
                saveCustomerDeliveryAddressUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                UpdateOrderDeliveryAddressUseCase::class,
                null,
                updateOrderDeliveryAddressUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                UpdateOrderContactInfoUseCase::class,
                null,
                updateOrderContactInfoUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                UpdateOrderNoteUseCase::class,
                null,
                updateOrderNoteUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                UpdateOrderDeliveryMethodUseCase::class,
                null,
                updateOrderDeliveryMethodUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetDefaultOrderDeliveryAddressUseCase::class,
                null,
                getDefaultOrderDeliveryAddressUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ChangeOrderTypeIfNeededUseCase::class,
                null,
                changeOrderTypeIfNeededUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                CheckDeliveryToPickupUseCase::class,
                null,
                checkDeliveryToPickupUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                CheckSwitchToDeliveryUseCase::class,
                null,
                checkSwitchToDeliveryUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // The lookup key is ChangeMerchantLocationForDelivery exactly as named, without the
        // UseCase suffix the other entries carry. Callers must request that class.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ChangeMerchantLocationForDelivery::class,
                null,
                changeMerchantLocationForDeliveryDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This entry uses the same arguments as its neighbours, only laid out on fewer lines. Keep
        // the argument order when editing it, because the constructor takes the scope, type,
        // qualifier, definition, kind, secondary types and options positionally.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope, UpdateOrderTimeUseCase::class, null,
                updateOrderTimeUseCaseDefinition, Kind.Factory,
                emptyList(), module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetMenuUseCase::class,
                null,
                getMenuUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetSelectableTimesUseCase::class,
                null,
                getSelectableTimesUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetSelectableDatesUseCase::class,
                null,
                getSelectableDatesUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetAsapTimeForOrderUseCase::class,
                null,
                getAsapTimeForOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetMenuItemDetailsUseCase::class,
                null,
                getMenuItemDetailsUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetCurrentOrderUseCase::class,
                null,
                getCurrentOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                AddItemToOrderUseCase::class,
                null,
                addItemToOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                RemoveItemsFromOrderUseCase::class,
                null,
                removeItemsFromOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                RemoveUnavailableOrderItemsUseCase::class,
                null,
                removeUnavailableOrderItemsUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                CheckUpdateOrderTypeUseCase::class,
                null,
                checkUpdateOrderTypeUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                EditOrderItemUseCase::class,
                null,
                editOrderItemUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                CompleteOrderForPickupUseCase::class,
                null,
                completeOrderForPickupUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetOrdersHistoryUseCase::class,
                null,
                getOrdersHistoryUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ResendReceiptUseCase::class,
                null,
                resendReceiptUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ResendCurrentOrderReceiptUseCase::class,
                null,
                resendCurrentOrderReceiptUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ReorderUseCase::class,
                null,
                reorderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                SetOrderPaymentMethodUseCase::class,
                null,
                setOrderPaymentMethodUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetTimeLeftToPlaceOrderUseCase::class,
                null,
                getTimeLeftToPlaceOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ExpireOrderUseCase::class,
                null,
                expireOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                CancelOrderUseCase::class,
                null,
                cancelOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                AddRewardToOrderUseCase::class,
                null,
                addRewardToOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                RemoveRewardDiscountFromOrderUseCase::class,
                null,
                removeRewardDiscountFromOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                GetOrderEstimationUseCase::class,
                null,
                getOrderEstimationUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                SignUpForLoyaltyIfNeededUseCase::class,
                null,
                signUpForLoyaltyIfNeededUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ValidateOrderTimeUseCase::class,
                null,
                validateOrderTimeUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // As a factory, each observer of an order gets its own ObserveOrderUseCase. Any state one
        // instance holds is not shared with other callers through this registration.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ObserveOrderUseCase::class,
                null,
                observeOrderUseCaseDefinition,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
    }
}
