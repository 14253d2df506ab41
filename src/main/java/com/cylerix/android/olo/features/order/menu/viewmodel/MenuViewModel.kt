/*
 * Drives the ordering menu screen by turning the current order and the fetched menu into LiveData
 * for the menu list, the order details header and the bag badge. The init block collects the order
 * flow, stores the latest OrderInfo and refreshes the header and bag on each emission. After
 * startObserving is given a navigator, each distinct merchant and order type pair triggers
 * loadMenu and a merchant message check, and both read the stored orderInfo. A failed menu load
 * switches both the list and the header to error states.
 */
package com.cylerix.android.olo.features.order.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.menu.model.MenuViewState
import com.cylerix.android.olo.features.order.menu.model.OrderBagViewState
import com.cylerix.android.olo.features.order.menu.model.OrderDetailsViewState
import com.cylerix.android.olo.features.order.menu.navigator.MenuNavigator
import com.cylerix.android.olo.features.order.menu.view.categoryribbon.MenuCategoryListItem
import com.cylerix.android.olo.features.order.menu.view.menu.FeatureMenuItem
import com.cylerix.android.olo.features.order.menu.view.menu.MenuListItem
import com.cylerix.android.olo.features.ordertype.OrderTimeFormatter
import com.cylerix.android.util.text.TextContainer
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.domain.menu.Menu
import com.cylerix.mobile.domain.menu.MenuGroupId
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.order.OrderType
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.menu.GetMenuUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MenuViewModel(
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val getMenuUseCase: GetMenuUseCase,
    private val merchantRepository: MerchantRepository,
    val sessionRepository: SessionRepository,
    private val orderTimeFormatter: OrderTimeFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Assigned only in loadMenu, before the list is built; reading it before the first successful
     * load throws UninitializedPropertyAccessException.
     */
    lateinit var menu: Menu
    /**
     * Set by the init collector. loadMenu and loadAndShowMerchantMessageIfNeeded read it inside
     * their coroutines, so if the order flow has not emitted yet, the access throws and the
     * exception goes to that coroutine's handler.
     */
    lateinit var orderInfo: OrderInfo
    // Placeholder rows shown until the menu has been loaded
    val _viewState = MutableLiveData<MenuViewState>(run {
        // Session state is read once at construction, so the placeholder list keeps its
        // previous-orders row until loadMenu rebuilds the list.
        val isLoggedIn = sessionRepository.hasSession()
        val categories = mutableListOf<MenuCategoryListItem>()
        val menuListItems = mutableListOf<MenuListItem>().apply {
            if (isLoggedIn) {
                add(MenuListItem.PreviousOrdersRow)
            }
            add(MenuListItem.TitleRow(R.string.feature_items))
            add(
                MenuListItem.FeatureGallery(
                    menuGroupId = MenuGroupId("menuGroupPlaceholder"),
                    items = List(3) {
                        // Three placeholder cards, numbered 0, 1 and 2.
                        FeatureMenuItem.Placeholder(number = it)
                    }
                )
            )
            add(MenuListItem.TitleRow(R.string.browse_by_category))
            // Six category placeholders, numbered 0 to 5. The categories list stays empty, so the
            // ribbon has no entries until loading finishes.
            repeat(6) {
                add(MenuListItem.CategoryPlaceholder(it))
            }
        }
        // The placeholders are published as Success, so they render through the same path as real
        // content.
        MenuViewState.Success(categories, menuListItems)
    })
    val viewState: LiveData<MenuViewState> = _viewState
    val _orderDetailsState = MutableLiveData<OrderDetailsViewState>(OrderDetailsViewState.Loading)
    val orderDetailsState: LiveData<OrderDetailsViewState> = _orderDetailsState
    private val _bagState = MutableLiveData<OrderBagViewState>()
    val bagState: LiveData<OrderBagViewState> = _bagState

    init {
        // Runs on each order emission, fetching merchant data before it publishes both states.
        observeOrderUseCase.flow.onEach { orderInfo ->
            this.orderInfo = orderInfo
            val merchant = merchantRepository.getMerchantGroupById(orderInfo.order.merchantId)
            // first() takes only the current merchant details value and then stops collecting that
            // flow.
            val merchantDetails = merchantRepository.getMerchantDetails(this.orderInfo.order.merchantId).first()
            _orderDetailsState.value = OrderDetailsViewState.Success(
                orderType = orderInfo.orderType,
                titleResId = when (orderInfo.orderType) {
                    OrderType.DELIVERY -> R.string.delivery
                    OrderType.PICKUP -> R.string.pickup
                },
                addressText = orderInfo.address.toString(),
                deliveryAvailable = merchant.hasDelivery,
                pickupAvailable = merchant.hasPickup,
                orderEstimationText = orderTimeFormatter.format(orderInfo, merchantDetails)
            )
            // Example: items with quantities 2 and 1 give elements = 3 and a visible bag. An empty
            // order hides the bag and gives 0.
            _bagState.value = OrderBagViewState(
                isBagVisible = orderInfo.order.items.isNotEmpty(),
                elements = orderInfo.order.items.sumOf { it.quantity }
            )
        }.launchIn(CoroutineScope(viewModelScope.coroutineContext + dispatcherProvider.main))
    }

    fun loadMenu() {
        // This handler catches failures from the use case or from reading orderInfo. It replaces
        // the whole list with Error, placeholders included, and marks the header as failed too.
        val handler = CoroutineExceptionHandler { _, e ->
            Timber.w(e, "Failed to load menu")
            _viewState.value = MenuViewState.Error
            _orderDetailsState.value = OrderDetailsViewState.Error
        }
        viewModelScope.launch(dispatcherProvider.main + handler) {
            // The merchant, order type and time come from orderInfo as it is when the coroutine
            // runs.
            menu = getMenuUseCase.run(
                merchantId = orderInfo.order.merchantId,
                orderTypeId = orderInfo.order.orderTypeId,
                orderDateTime = orderInfo.orderDateTime.dateTime,
            )
            // The session is checked again on every load, so the previous-orders row follows the
            // current login state.
            val isLoggedIn = sessionRepository.hasSession()
            val categories = mutableListOf<MenuCategoryListItem>()
            val menuListItems = mutableListOf<MenuListItem>().apply {
                if (isLoggedIn) {
                    add(MenuListItem.PreviousOrdersRow)
                }
                val featureMenu = menu.featureMenu
                // The featured section appears only when the menu has a featured group. The shared
                // "featured" id and tag link the ribbon entry to its title row.
                if (featureMenu != null) {
                    categories.add(MenuCategoryListItem(
                        id = "featured",
                        title = TextContainer.Res(R.string.feature_items)
                    ))
                    add(MenuListItem.TitleRow(titleResId = R.string.feature_items, tag = "featured"))
                    add(
                        MenuListItem.FeatureGallery(
                            menuGroupId = featureMenu.id,
                            items = featureMenu.items
                                .filter { !it.imageUrl.isNullOrEmpty() }
                                .sortedBy { it.position }
                                .map {
                                    FeatureMenuItem.MenuItem(
                                        menuItemId = it.id,
                                        menuItemLocationId = it.locationId,
                                        title = it.title,
                                        subtitle = it.subtitle,
                                        price = it.price,
                                        imageUrl = it.imageUrl,
                                    )
                                }
                        )
                    )
                }
                // Groups are ordered by position, and empty groups are skipped, so no category
                // appears in the ribbon or list without items. The ribbon id is
                // menuGroup.id.value, matching each CategoryRow's group id.
                if (menu.menuGroups.isNotEmpty()) {
                    menu.menuGroups
                        .sortedBy { it.position }
                        .filter { it.items.isNotEmpty() }
                        .forEach { menuGroup ->
                            categories.add(MenuCategoryListItem(
                                id = menuGroup.id.value,
                                title = TextContainer.Value(menuGroup.title)
                            ))
                            add(MenuListItem.CategoryRow(menuGroupId = menuGroup.id, name = menuGroup.title))
                            // Items keep their group id, so each list row can be traced back to
                            // its category.
                            addAll(menuGroup.items.sortedBy { it.position }.map {
                                MenuListItem.MenuItem(
                                    menuGroupId = menuGroup.id,
                                    menuItemId = it.id,
                                    menuItemLocationId = it.locationId,
                                    title = it.title,
                                    subtitle = it.subtitle,
                                    price = it.price,
                                    imageUrl = it.imageUrl,
                                )
                            })
                        }
                }
            }
            // A single assignment replaces the placeholders or any earlier menu, so observers
            // never see a half-built list.
            _viewState.value = MenuViewState.Success(categories, menuListItems)
        }
    }

    /**
     * Failures here are only logged and leave the UI state unchanged.
     */
    private fun loadAndShowMerchantMessageIfNeeded(navigator: MenuNavigator) {
        val handler = CoroutineExceptionHandler { _, e ->
            Timber.w(e, "Failed to get order type details")
        }
        viewModelScope.launch(dispatcherProvider.main + handler) {
            val orderTypeDetails = merchantRepository.getOrderTypeDetails(
                merchantId = orderInfo.order.merchantId,
                orderTypeId = orderInfo.order.orderTypeId,
            )
            // Shown only when the merchant asks for acknowledgement and the message has visible
            // text.
            if (orderTypeDetails.customerMessageRequiresAck && orderTypeDetails.customerMessage.isNotBlank()) {
                navigator.showMerchantMessage(
                    orderType = orderInfo.orderType,
                    message = orderTypeDetails.customerMessage,
                )
            }
        }
    }

    /**
     * Each call starts another collector in viewModelScope, and the first emission always passes
     * distinctUntilChanged, so every call triggers a load right away.
     */
    fun startObserving(navigator: MenuNavigator) {
        // Every change of merchant or order type reloads the menu and checks the merchant message
        // again, so the message can show more than once.
        observeOrderUseCase.flow
            .map { Pair(it.order.merchantId, it.order.orderTypeId) }
            .distinctUntilChanged()
            .onEach {
                // Both calls launch their own coroutines and return at once, so the menu load and
                // the message check run side by side, and the message does not wait for the menu.
                loadMenu()
                loadAndShowMerchantMessageIfNeeded(navigator)
            }
            .launchIn(viewModelScope)
    }
}
