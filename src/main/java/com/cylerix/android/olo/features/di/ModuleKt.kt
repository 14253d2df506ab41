/*
 * Builds the Koin module that creates the app's screen view models, pulling shared services from
 * the container with get() and taking screen-specific values as definition parameters, in the
 * order each caller supplies them. View models that edit a single menu item get their
 * OrderItemWatcher through orderScopeSession rather than the root container, so they share
 * whatever watcher that scope holds. That scope must be opened and assigned before any of those
 * view models is requested.
 */
package com.cylerix.android.olo.features.di

import com.cylerix.android.olo.features.error.OrderMaximumReachedViewModel
import com.cylerix.android.olo.features.error.time.choose.ChooseNewOrderTimeViewModel
import com.cylerix.android.olo.features.error.time.new_.SuggestedNewOrderTimeViewModel
import com.cylerix.android.olo.features.error.time.unavailable.OrderingUnavailableViewModel
import com.cylerix.android.olo.features.common.address.DeliveryAddressInputViewModel
import com.cylerix.android.olo.features.common.suggestions.AddressSuggestionsViewModel
import com.cylerix.android.olo.features.main.OrderMainViewModel
import com.cylerix.android.olo.features.order.bag.viewmodel.BagViewModel
import com.cylerix.android.olo.features.order.history.details.viewmodel.OrderHistoryDetailsViewModel
import com.cylerix.android.olo.features.order.history.list.viewmodel.OrderHistoryListViewModel
import com.cylerix.android.olo.features.order.item.common.watcher.OrderItemWatcher
import com.cylerix.android.olo.features.order.item.details.viewmodel.MenuItemDetailsViewModel
import com.cylerix.android.olo.features.order.item.modifiers.multiple.viewmodel.ModifiersMultipleChoiceViewModel
import com.cylerix.android.olo.features.order.item.modifiers.options.viewmodel.ModifierOptionsViewModel
import com.cylerix.android.olo.features.order.item.modifiers.single.viewmodel.ModifiersSingleChoiceViewModel
import com.cylerix.android.olo.features.order.item.specialrequest.viewmodel.SpecialRequestViewModel
import com.cylerix.android.olo.features.order.item.subitems.group.viewmodel.SubItemGroupViewModel
import com.cylerix.android.olo.features.order.item.subitems.multiple.viewmodel.SubItemMultipleChoiceViewModel
import com.cylerix.android.olo.features.order.item.subitems.single.viewmodel.SubItemSingleChoiceViewModel
import com.cylerix.android.olo.features.order.menu.viewmodel.MenuViewModel
import com.cylerix.android.olo.features.order.totalsummary.viewmodel.TotalSummaryViewModel
import com.cylerix.mobile.domain.menu.Modifier
import com.cylerix.mobile.domain.menu.ModifierGroup
import com.cylerix.mobile.domain.menu.MenuItem
import com.cylerix.mobile.domain.menu.SubItemGroup
import com.cylerix.mobile.domain.order.OrderMainItem
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.time.ZonedDateTime
import java.math.BigDecimal
import com.cylerix.android.olo.features.checkout.summary.tip.TipDetailsViewModel

/**
 * Read by the item-editing definitions below; using it before assignment throws
 * UninitializedPropertyAccessException, and reassigning it affects only view models built
 * afterwards, since each receives its watcher at construction.
 */
lateinit var orderScopeSession: Scope

val viewModelModule = module {
    // Definitions without a parameter lambda resolve every constructor argument from the container
    // by type, so each dependency type needs a registered definition or creation fails.
    viewModel { OrderMainViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MenuViewModel(get(), get(), get(), get(), get(), get()) }

    val ORDER_ITEM_SCOPE_NAME = "OrderItemScope"
    // Within one scope instance the watcher is created on first request and then reused, so the
    // details, sub-item, modifier and special-request view models built from the same session
    // share one OrderItemWatcher.
    scope(named(ORDER_ITEM_SCOPE_NAME)) {
        scoped { OrderItemWatcher() }
    }

    // Parameters are destructured by position: the menu item comes first, then the current order
    // item, which may be null.
    viewModel { (menuItem: MenuItem, selectedOrderItem: OrderMainItem?) ->
        MenuItemDetailsViewModel(
            menuItem, selectedOrderItem,
            get(), get(), get(),
            orderScopeSession.get()
        )
    }
    viewModel { (subItemGroup: SubItemGroup) -> SubItemSingleChoiceViewModel(subItemGroup, orderScopeSession.get()) }
    viewModel { (modifierGroup: ModifierGroup) -> ModifiersSingleChoiceViewModel(modifierGroup, orderScopeSession.get()) }
    viewModel { (subItemGroup: SubItemGroup) -> SubItemMultipleChoiceViewModel(subItemGroup, orderScopeSession.get()) }
    viewModel { (modifierGroup: ModifierGroup) -> ModifiersMultipleChoiceViewModel(modifierGroup, orderScopeSession.get()) }
    // Callers pass the modifier before its group, while the constructor takes the group first, so
    // the parameter order shown here is the one callers follow.
    viewModel { (modifier: Modifier, modifierGroup: ModifierGroup) -> ModifierOptionsViewModel(modifierGroup, modifier, orderScopeSession.get()) }
    viewModel { (subItemGroup: SubItemGroup, parentItem: MenuItem) -> SubItemGroupViewModel(subItemGroup, parentItem, orderScopeSession.get()) }
    viewModel { BagViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SpecialRequestViewModel(orderScopeSession.get()) }


    // Callers supply authData first and demoAuthData second; the definition reorders them for the
    // constructor.
    viewModel { (authData: String, demoAuthData: String) ->
        OrderHistoryListViewModel(
            demoAuthData,
            authData,
            get(), get(), get()
        )
    }
    viewModel { (orderId: String) -> OrderHistoryDetailsViewModel(orderId, get(), get(), get(), get(), get(), get(), get()) }
    // The sixth dependency is looked up by the "location" qualifier, so a definition registered
    // under that name must exist or resolution fails.
    viewModel { DeliveryAddressInputViewModel(get(), get(), get(), get(), get(), get(named("location")), get()) }
    viewModel { AddressSuggestionsViewModel(get(), get()) }
    // Both values are nullable, but two parameters must still be passed, because destructuring
    // reads them by position.
    viewModel { (historicalOrderId: String?, tipAmount: String?) ->
        TotalSummaryViewModel(
            historicalOrderId,
            tipAmount,
            get(),
            get(),
            get(),
            get()
        )
    }
    // The checkout summaries pass a provider of the current subtotal; the total summary asks for
    // the same graph-scoped instance without one, which then sees a zero subtotal.
    viewModel { parameters ->
        @Suppress("UNCHECKED_CAST")
        TipDetailsViewModel((parameters.values.firstOrNull() as (() -> BigDecimal)?) ?: { BigDecimal.ZERO }, get())
    }
    viewModel { OrderMaximumReachedViewModel(get(), get(), get(), get()) }
    // The time to suggest is the only parameter; the remaining four dependencies come from the
    // container.
    viewModel { (time: ZonedDateTime) -> SuggestedNewOrderTimeViewModel(time, get(), get(), get(), get()) }
    viewModel { OrderingUnavailableViewModel(get(), get(), get()) }
    viewModel { ChooseNewOrderTimeViewModel(get(), get(), get()) }
}
