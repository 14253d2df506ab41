/*
 * Runs the final order submission as a suspend function with the screen locked. Step by step, it
 * checks the merchant, removes unavailable items, validates the chosen delivery time and saves the
 * note. It then hands the order to the merchant's delivery provider and navigates to the order
 * status. Each early return and each exception stops before completion, and the finally block
 * re-enables the screen on every path.
 */
package com.cylerix.android.olo.features.checkout.summary.delivery

import com.cylerix.android.olo.features.checkout.summary.delivery.navigator.CheckoutDeliverySummaryNavigator
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderException
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeResult

import timber.log.Timber

internal class CompleteOrderAction(
    private val viewModel: CheckoutDeliverySummaryViewModel,
    private val messagePresenter: MessagePresenter,
    private val navigator: CheckoutDeliverySummaryNavigator,
    private val newDeliveryTime: OrderTime,
    private val newNote: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            // Locks the screen for the whole submission. The finally block below undoes it whether
            // the call returns, returns early or throws.
            viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = false)

            val merchant = viewModel.selectedMerchant
            // A null merchant means no order emission has loaded merchant details yet.
            if (merchant == null) {
                messagePresenter.showMessage(R.string.error_cant_complete_order)
                return
            }

            val removedProducts = viewModel.removeUnavailableOrderItemsUseCase.run()
            // If any items were removed, it lists them, for example quantity 2 of "Burger" and 1
            // of "Fries" as "2 Burger, 1 Fries", and stops so the user must submit again.
            if (removedProducts.isNotEmpty()) {
                navigator.showRemovedItemsDialog(removedProducts.joinToString { "${it.quantity} ${it.name}" })
                return
            }

            // Validation uses the time passed to this action, not viewModel.selectedOrderTime.
            val validateOrderTimeResult = viewModel.validateOrderTimeUseCase.run(newDeliveryTime)
            when {
                validateOrderTimeResult == ValidateOrderTimeResult.Ok -> {
                    // continue to complete order - this code is outside the when block
                }

                validateOrderTimeResult is ValidateOrderTimeResult.ChooseNewTime -> {
                    // Clearing the field makes the view model's getter fall back to the order's
                    // own time.
                    viewModel.selectedOrderTime = null
                    navigator.showChooseAnotherTimeDialog()
                    viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
                    return
                }

                validateOrderTimeResult is ValidateOrderTimeResult.UseSuggestedTime -> {
                    viewModel.selectedOrderTime = null
                    navigator.showNewOrderTimeDialog(validateOrderTimeResult.suggestedTime)
                    viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
                    return
                }

                // Unlike the two cases above, the selected time is kept here.
                validateOrderTimeResult == ValidateOrderTimeResult.OrderingNotAvailable -> {
                    navigator.showOrderingNotAvailableError()
                    viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
                    return
                }
            }

            // The note is saved only after validation passes. It stays saved even if the
            // completion below throws.
            viewModel.updateOrderNoteUseCase.run(newNote)

            val deliveryServiceProvider = viewModel.deliveryServiceProviderFactory.create(merchant)
            // Completes using the time given to this action and the tip currently held by the view
            // model.
            deliveryServiceProvider.completeOrder(viewModel.orderInfo, newDeliveryTime, viewModel.selectedTipAmount)

            navigator.goToDeliveryOrderStatus(viewModel.orderInfo.order.id)
        } catch (ex: OrderException) {
            Timber.w(ex)
            messagePresenter.showMessage(ex.message.orEmpty())
        } catch (ex: Exception) {
            Timber.w(ex)
            messagePresenter.showMessage(R.string.order_complete_generic_error)
        } finally {
            viewModel._viewState.value = viewModel._viewState.value?.copy(viewInteractive = true)
        }
    }
}
