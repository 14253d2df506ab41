/*
 * Registers Koin view-model definitions for the order-type screens: delivery details, delivery
 * location change, order time, pickup details, pickup location choice, and the delivery and pickup
 * notes. Each definition builds its view model from dependencies resolved out of the Koin graph
 * with get(). Some definitions also take runtime parameters, which the caller must supply, in
 * order, when requesting the view model.
 */
package com.cylerix.android.olo.features.ordertype.di

import com.cylerix.android.olo.features.ordertype.delivery.DeliveryDetailsViewModel
import com.cylerix.android.olo.features.ordertype.delivery.changelocation.ChangeDeliveryLocationViewModel
import com.cylerix.android.olo.features.ordertype.delivery.note.DeliveryNoteViewModel
import com.cylerix.android.olo.features.ordertype.pickup.PickupDetailsViewModel
import com.cylerix.android.olo.features.ordertype.pickup.SelectMerchantLocationForPickupViewModel
import com.cylerix.android.olo.features.ordertype.pickup.location.UseThisMerchantLocationForPickupViewModel
import com.cylerix.android.olo.features.ordertype.pickup.note.PickupNoteViewModel
import com.cylerix.android.olo.features.time.OrderTimeFragmentArgs
import com.cylerix.android.olo.features.time.OrderTimeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val orderTypeSelectionModule = module {
    viewModel {
        // The location permission checker is resolved under the "location" qualifier, so a binding
        // with that name must exist or creation fails.
        DeliveryDetailsViewModel(
            observeOrderUseCase = get(),
            merchantRepository = get(),
            getCustomerAddressByLocationProviderUseCase = get(),
            updateOrderDeliveryAddressUseCase = get(),
            locationPermissionChecker = get(named("location")),
            deliveryServiceProviderFactory = get(),
            updateOrderTimeUseCase = get(),
            updateOrderNoteUseCase = get(),
            checkUpdateOrderTypeUseCase = get(),
            orderTimeFormatter = get(),
            changeOrderTypeIfNeededUseCase = get(),
        )
    }
    // The caller must pass an OrderTimeFragmentArgs; merchant id, initial time and order type come
    // from it, not from the graph.
    viewModel { (args: OrderTimeFragmentArgs) ->
        OrderTimeViewModel(
            merchantId = args.merchantId,
            initialOrderTime = args.initialOrderTime,
            orderType = args.orderType,
            merchantRepository = get(),
            getSelectableDatesUseCase = get(),
            getSelectableTimesUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    // The Boolean parameter fills the first constructor slot; the five get() calls are matched
    // positionally, so they must follow the constructor's parameter order.
    viewModel { (flag: Boolean) ->
        ChangeDeliveryLocationViewModel(
            flag,
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        PickupDetailsViewModel(
            observeOrderUseCase = get(),
            merchantRepository = get(),
            changeOrderTypeIfNeededUseCase = get(),
            checkDeliveryToPickupUseCase = get(),
            updateOrderTimeUseCase = get(),
            checkUpdateOrderTypeUseCase = get(),
            updateOrderNoteUseCase = get(),
            getAsapTimeForOrderUseCase = get(),
            orderTimeFormatter = get(),
            dispatcherProvider = get(),
        )
    }
    // Requires the merchant id as a String parameter when requested.
    viewModel { (merchantId: String) ->
        SelectMerchantLocationForPickupViewModel(
            merchantId = merchantId,
            merchantRepository = get(),
            dispatcherProvider = get(),
        )
    }
    // Parameters are destructured in order: the merchant id, then an array of ids that is
    // converted to a List for the constructor.
    viewModel { (merchantId: String, merchantIds: Array<String>) ->
        UseThisMerchantLocationForPickupViewModel(
            merchantId,
            merchantIds.toList(),
            merchantRepository = get(),
            checkUpdateOrderTypeUseCase = get(),
            changeOrderTypeIfNeededUseCase = get(),
            dispatcherProvider = get(),
        )
    }
    // The three dependencies are resolved positionally by type.
    viewModel {
        DeliveryNoteViewModel(get(), get(), get())
    }
    // Wired the same way as the delivery note view model.
    viewModel {
        PickupNoteViewModel(get(), get(), get())
    }
}
