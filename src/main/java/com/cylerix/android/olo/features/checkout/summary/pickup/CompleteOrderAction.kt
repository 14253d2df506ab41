/*
 * Runs the pickup order submission: it saves the note, drops unavailable items, checks the chosen
 * time, and then either completes the order or asks the user for another time. It blocks the
 * screen through the view model first, and its finally block unblocks it on every exit path,
 * including success and errors.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderException
import com.cylerix.mobile.domain.order.OrderMainItem
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.usecase.order.time.ValidateOrderTimeResult
import timber.log.Timber

internal class CompleteOrderAction(
    private val model: CheckoutPickupSummaryViewModel,
    private val newNote: String,
    private val navigator: CheckoutPickupSummaryNavigator,
    private val newOrderTime: OrderTime,
    private val messagePresenter: MessagePresenter,
) {
    suspend operator fun invoke() {
        try {
            model.showViewsInteractive(false)
            model.updateOrderNoteUseCase.run(newNote)
            // If any items were removed, the user is shown them and the submission stops here, so
            // the order is not completed with a basket the user has not seen.
            val removedItems = model.removeUnavailableOrderItemsUseCase.run()

            if (removedItems.isNotEmpty()) {
                navigator.showRemovedItemsDialog(getRemovedItemsString(removedItems))
            } else {
                val result = model.validateOrderTimeUseCase.run(newOrderTime)

                when (result) {
                    ValidateOrderTimeResult.Ok -> {
                        model.completeOrderForPickupUseCase.run(
                            newOrderTime,
                            model.selectedTipAmount
                        )
                        navigator.goToPickupOrderStatus(model.orderInfo.order.id)
                    }
                    is ValidateOrderTimeResult.ChooseNewTime -> {
                        // Clearing the stored choice makes selectedOrderTime fall back to the
                        // order's own time until the user picks a time again.
                        model.selectedOrderTime = null
                        navigator.apply {
                            showChooseAnotherTimeDialog()
                        }
                        model.showViewsInteractive(true)
                    }
                    is ValidateOrderTimeResult.UseSuggestedTime -> {
                        model.selectedOrderTime = null
                        navigator.apply {
                            showNewOrderTimeDialog(result.suggestedTime)
                        }
                        model.showViewsInteractive(true)
                    }
                    ValidateOrderTimeResult.OrderingNotAvailable -> {
                        navigator.showOrderingNotAvailableError()
                        model.showViewsInteractive(true)
                    }
                }
            }
        } catch (e: OrderException) {
            // Domain order errors show their own message, or an empty one if it is null; any other
            // exception shows the generic completion error.
            Timber.w(e)
            messagePresenter.showMessage(e.message.orEmpty())
        } catch (e: Exception) {
            Timber.w(e)
            messagePresenter.showMessage(R.string.order_complete_generic_error)
        } finally {
            model.showViewsInteractive(true)
        }
    }

    /**
     * Joins quantity and name with the default comma separator, so 2 Latte and 1 Bagel give "2
     * Latte, 1 Bagel".
     */
    private fun getRemovedItemsString(removedItems: List<OrderMainItem>): String = removedItems
        .joinToString { "${it.quantity} ${it.name}" }
}
