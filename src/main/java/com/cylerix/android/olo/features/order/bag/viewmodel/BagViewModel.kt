/*
 * Keeps the shopping bag screen's view state in step with the current order and carries out the
 * user's bag actions: editing rows, removing items or rewards, and moving on to checkout. An order
 * flow watched from init, and loadData, both store the latest OrderInfo and its MerchantGroup in
 * shared fields and rebuild the state from them. Action handlers read those fields, so they need a
 * load to have finished; before that, reading a lateinit field throws and the coroutine's
 * exception handler takes over. Every coroutine runs on the main dispatcher, so writing
 * LiveData.value straight from it is allowed.
 */
package com.cylerix.android.olo.features.order.bag.viewmodel

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.order.bag.model.BagViewState
import com.cylerix.android.olo.features.order.bag.navigator.BagNavigator
import com.cylerix.android.util.currencyFormatter.CurrencyFormatter
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.merchant.MerchantGroup
import com.cylerix.mobile.domain.merchant.MerchantRepository
import com.cylerix.mobile.domain.order.OrderInfo
import com.cylerix.mobile.domain.session.SessionRepository
import com.cylerix.mobile.domain.usecase.menu.GetMenuItemDetailsUseCase
import com.cylerix.mobile.domain.usecase.order.GetCurrentOrderUseCase
import com.cylerix.mobile.domain.usecase.order.ObserveOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveItemsFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveRewardDiscountFromOrderUseCase
import com.cylerix.mobile.domain.usecase.order.RemoveUnavailableOrderItemsUseCase
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeResult
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeUseCase
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import unnamed.DialogDismissHandler

internal class BagViewModel(
    observeOrderUseCase: ObserveOrderUseCase,
    internal val merchantRepository: MerchantRepository,
    internal val sessionRepository: SessionRepository,
    internal val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    internal val getMenuItemDetailsUseCase: GetMenuItemDetailsUseCase,
    internal val removeItemsFromOrderUseCase: RemoveItemsFromOrderUseCase,
    internal val removeUnavailableOrderItemsUseCase: RemoveUnavailableOrderItemsUseCase,
    internal val removeRewardDiscountFromOrderUseCase: RemoveRewardDiscountFromOrderUseCase,
    internal val validateOrderTimeUseCase: ValidateOrderTimeUseCase,
    internal val currencyFormatter: CurrencyFormatter,
    internal val dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : ViewModel() {

    /**
     * Set by the init flow and by loadData; read by every action handler, which fails while it is
     * still unset.
     */
    private lateinit var orderInfo: OrderInfo
    /**
     * Fetched again from the order's merchantId each time orderInfo changes, so the two always
     * come from the same load.
     */
    private lateinit var merchantGroup: MerchantGroup

    // Placeholder rows are shown until the order has been loaded
    private val _viewState: MutableLiveData<BagViewState> =
        MutableLiveData(
            BagViewState.Success(
                bagOrderItems = (0 until 5).map { placeholderIndex ->
                    BagViewState.OrderListItem.Placeholder(
                        placeholderIndex
                    )
                },
                actionMode = BagViewState.BagActionMode.STANDARD,
                logoUrl = ""
            )
        )

    /**
     * Read-only view of _viewState; the handlers below also read it back to build the next state
     * from the current one.
     */
    val viewState: LiveData<BagViewState> = _viewState

    init {
        // Each emitted order replaces orderInfo and merchantGroup and rebuilds the whole state.
        // After catch handles an error the flow completes, so later orders do not reach this
        // screen until loadData is called.
        observeOrderUseCase.flow
            .onEach { orderInfo ->
                this.orderInfo = orderInfo
                merchantGroup = merchantRepository.getMerchantGroupById(this.orderInfo.order.merchantId)
                _viewState.value = BagViewState.from(this.orderInfo, merchantGroup, currencyFormatter)
            }
            .catch { throwable ->
                Timber.w(throwable, "fail to load bag data")
                _viewState.value = BagViewState.Error
            }
            .flowOn(dispatcherProvider.main)
            .launchIn(viewModelScope + dispatcherProvider.main)
    }

    fun loadData() {
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
            Timber.w(e, "fail to load bag data")
            _viewState.value = BagViewState.Error
        }) {
            // A one-off fetch that writes the same fields as the observer; a failure here is
            // logged and turns the state into Error.
            orderInfo = getCurrentOrderUseCase.getOrderInfo()
            merchantGroup = merchantRepository.getMerchantGroupById(orderInfo.order.merchantId)
            _viewState.value = BagViewState.from(orderInfo, merchantGroup, currencyFormatter)
        }
    }

    private fun showProgress(visible: Boolean) {
        // Copies the current state with only the progress flag changed; if the value is null, null
        // is written back.
        _viewState.value = viewState.value?.withProgressVisible(visible)
    }

    fun onEditPressed() {
        val value = viewState.value
        // Throws IllegalStateException in the caller's thread when the state is Error or null,
        // because this is not run in a coroutine.
        check(value is BagViewState.Success) {
            "Required\n${BagViewState.Success::class.java.name}\nbut was\n${value?.javaClass?.name}\ninstead"
        }
        setActionState(value, BagViewState.BagActionMode.MODIFY)
    }

    /**
     * Rebuilds the list keeping only OrderBagItem rows, so placeholders and any other row kind are
     * dropped. Each kept row gets isActionModeActive true only for MODIFY, for example: STANDARD
     * turns every row's flag to false.
     */
    fun setActionState(bagViewState: BagViewState.Success, actionMode: BagViewState.BagActionMode) {
        _viewState.value = bagViewState.copy(
            bagOrderItems = bagViewState.bagOrderItems
                .filterIsInstance<BagViewState.OrderListItem.OrderBagItem>()
                .map { item ->
                    item.copy(isActionModeActive = actionMode == BagViewState.BagActionMode.MODIFY)
                },
            actionMode = actionMode
        )
    }

    fun showRemoveDialog(
        dialogMessagePresenter: DialogMessagePresenter,
        actionBlock: (DialogInterface) -> Unit
    ) {
        // The caller's block is passed as onNegative and receives the DialogInterface, so it can
        // dismiss the dialog itself once its work succeeds or fails.
        dialogMessagePresenter.showMessage(
            R.string.remove_item,
            R.string.remove_item_subtitle,
            R.string.cancel,
            R.string.remove,
            onPositive = DialogDismissHandler.instance0,
            onNegative = actionBlock
        )
    }

    fun onOrderItemDeleteClicked(
        orderListItem: BagViewState.OrderListItem.OrderBagItem,
        dialogMessagePresenter: DialogMessagePresenter,
        messagePresenter: MessagePresenter,
        navigator: BagNavigator
    ) {
        // The actual removal waits until the dialog invokes the block; nothing changes if that
        // callback never fires.
        showRemoveDialog(dialogMessagePresenter) { dialog ->
            viewModelScope
                .launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
                    Timber.w(e, "Fail to remove items from bag")
                    dialog.dismiss()
                    messagePresenter.showMessage(R.string.fail_to_remove_items)
                }) {
                    val currentViewState = viewState.value
                    check(currentViewState is BagViewState.Success) {
                        "Required\n${BagViewState.Success::class.java.name}\nbut was\n${currentViewState?.javaClass?.name}\ninstead"
                    }
                    // first throws NoSuchElementException if the row's id is no longer in the
                    // stored order; the handler then dismisses the dialog and shows the failure
                    // message.
                    val orderItem = orderInfo.order.items.first {
                        it.id == orderListItem.orderItem.id
                    }
                    val order = removeItemsFromOrderUseCase.run(listOf(orderItem))
                    // Rows are rebuilt from the order returned by the use case, not from
                    // orderInfo, with every row left in active mode so the screen stays in edit
                    // mode after a delete.
                    currentViewState.copy(bagOrderItems = order.items.map { item ->
                        BagViewState.OrderListItem.OrderBagItem(
                            BagViewState.OrderListItem.from(
                                item,
                                currencyFormatter
                            ), isActionModeActive = true
                        )
                    }).apply { _viewState.value = this }
                    dialog.dismiss()

                    // Removing the last item leaves nothing to show, so the screen closes.
                    if (order.items.isEmpty()) {
                        navigator.navigateBack()
                    }
                }
        }
    }

    fun onOrderItemEditClicked(
        orderListItem: BagViewState.OrderListItem.OrderBagItem,
        navigator: BagNavigator
    ) {
        // Failures here, including a missing row or unset orderInfo, are only logged; the user
        // sees no message.
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
            Timber.w(e, "Fail to open item details")
        }) {
            val orderItem = orderInfo.order.items.first { it.id == orderListItem.orderItem.id }
            val menuItemDetails =
                getMenuItemDetailsUseCase.run(orderItem.menuItemLocationId)
            navigator.navigateToMenuItemDetails(menuItemDetails, orderItem)
        }
    }

    fun onProceedToCheckoutClicked(messagePresenter: MessagePresenter, navigator: BagNavigator) {
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, exception ->
            Timber.w(exception, "Error when proceeding to checkout")
            // Progress is hidden before choosing how to report the error, so a failed step never
            // leaves the spinner running.
            _viewState.value = viewState.value?.withProgressVisible(false)
            val cause = exception.message

            when {
                // A host lookup failure points to no network, so the whole screen switches to
                // Error instead of showing a message. Otherwise the exception message, when
                // present, is shown as the reason.
                exception is UnknownHostException -> {
                    _viewState.value = BagViewState.Error
                }
                cause == null -> {
                    messagePresenter.showMessage(R.string.error_cant_proceed_to_checkout)
                }
                else -> {
                    messagePresenter.showMessage(R.string.error_cant_proceed_to_checkout_reason, cause)
                }
            }
        }) {
            showProgress(true)

            // Checks the time currently held by the use case's orderWatcher before anything else,
            // so a closed or changed slot stops checkout early.
            val openOrClosed = validateOrderTimeUseCase.run(
                validateOrderTimeUseCase.orderWatcher.value.orderDateTime
            )
            // Each non-Ok result opens its own dialog, hides progress and returns; results not
            // listed fall through to the item check like Ok.
            if (openOrClosed != ValidateOrderTimeResult.Ok) {
                when (openOrClosed) {
                    is ValidateOrderTimeResult.ChooseNewTime -> {
                        navigator.showChooseAnotherTimeDialog()
                        showProgress(false)
                        return@launch
                    }
                    is ValidateOrderTimeResult.UseSuggestedTime -> {
                        navigator.showNewOrderTimeDialog(openOrClosed.suggestedTime)
                        showProgress(false)
                        return@launch
                    }
                    ValidateOrderTimeResult.OrderingNotAvailable -> {
                        navigator.showOrderingNotAvailableError()
                        showProgress(false)
                        return@launch
                    }
                    else -> Unit
                }
            }

            // Any items the use case reports as unavailable stop checkout here; their quantity and
            // name are joined into one text, for example "2 Latte, 1 Muffin".
            val removed = removeUnavailableOrderItemsUseCase.run()

            if (removed.isNotEmpty()) {
                showProgress(false)
                navigator.showRemovedItemsDialog(removed.joinToString(transform = { orderItem ->
                    "${orderItem.quantity} ${orderItem.name}"
                })) {
                    // Runs when the dialog calls back, reading orderInfo at that time, so it sees
                    // whatever order was last stored by the observer or loadData.
                    if (orderInfo.order.items.isEmpty()) {
                        navigator.navigateBack()
                    }
                }
                return@launch
            }
            val hasContactInfo = orderInfo.contactInfo.toString().isNotEmpty()
            showProgress(false)

            // Both paths open checkout with the same order type and merchant options; a session or
            // non-empty contact info decides whether the next screen is payment info or contact
            // details.
            if (sessionRepository.hasSession() || hasContactInfo) {
                navigator.navigateToCheckout(
                    orderInfo.orderType,
                    merchantGroup.hasDelivery,
                    merchantGroup.hasPickup
                )
                navigator.navigateToCheckoutPaymentInfo()
            } else {
                navigator.navigateToCheckout(
                    orderInfo.orderType,
                    merchantGroup.hasDelivery,
                    merchantGroup.hasPickup
                )
                navigator.navigateToCheckoutContactScreen()
            }
        }
    }

    fun onRemoveRewardClicked(
        rewardDiscountItem: BagViewState.OrderListItem.RewardDiscountItem,
        messagePresenter: MessagePresenter
    ) {
        // Only a failure is reported here; this handler never writes the view state, so the bag
        // changes only when a new order reaches the observer or loadData runs.
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, exception ->
            Timber.w(exception, "failed to remove reward")
            messagePresenter.showMessage(R.string.couldnt_remove_reward_message)
        }) {
            val rewardId = rewardDiscountItem.id
            removeRewardDiscountFromOrderUseCase.run(rewardId)
        }
    }

    fun onToolbarRemoveAllClicked(
        dialogMessagePresenter: DialogMessagePresenter,
        messagePresenter: MessagePresenter,
        navigator: BagNavigator
    ) {
        showRemoveDialog(dialogMessagePresenter) { dialog ->
            viewModelScope
                .launch(dispatcherProvider.main + CoroutineExceptionHandler { _, e ->
                    Timber.w(e, "Fail to remove items from bag")
                    dialog.dismiss()
                    messagePresenter.showMessage(R.string.fail_to_remove_items)
                }) {
                    // Sends every item of the stored order to the use case in one call; on success
                    // the bag is left empty, so the screen always closes.
                    removeItemsFromOrderUseCase.run(orderInfo.order.items)
                    dialog.dismiss()
                    navigator.navigateBack()
                }
        }
    }
}
