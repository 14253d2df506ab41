/*
 * Handles the continue button on the pickup summary by switching the order to pickup with the
 * chosen time when needed. It needs the merchant loaded by the view model; without one it only
 * shows the cannot-change message.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class OnContinueButtonClicked(
    private val model: CheckoutPickupSummaryViewModel,
    private val newPickupTime: OrderTime,
    private val messagePresenter: MessagePresenter,
) : () -> Unit {

    override fun invoke() {
        model.selectedMerchant?.let { merchant ->
            // A failed change shows the same message and makes the views interactive again.
            val errorHandler = CoroutineExceptionHandler { _, _ ->
                messagePresenter.showMessage(R.string.cant_change_order_type)
                model.showViewsInteractive(true)
            }
            // Launched in the view model's scope, so the change is cancelled if the ViewModel is
            // cleared. A failure skips the re-enable at the end and relies on the handler to
            // restore interaction.
            model.viewModelScope.launch(model.dispatcherProvider.main + errorHandler) {
                model.showViewsInteractive(false)

                model.changeOrderTypeIfNeededUseCase.run(
                    merchant,
                    OrderType.PICKUP,
                    newPickupTime
                )

                model.showViewsInteractive(true)
            }
        } ?: messagePresenter.showMessage(R.string.cant_change_order_type)
    }
}
