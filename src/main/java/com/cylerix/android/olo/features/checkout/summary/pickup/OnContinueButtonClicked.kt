package com.cylerix.android.olo.features.checkout.summary.pickup

import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class OnContinueButtonClicked(
    private val model: CheckoutPickupSummaryViewModel,
    private val newPickupTime: OrderTime,
    private val messagePresenter: MessagePresenter,
) : () -> Unit {

    override fun invoke() {
        // Nothing is launched until a merchant has been loaded. Until then only a message is
        // shown.
        model.selectedMerchant?.let { merchant ->
            model.viewModelScope.launch(model.dispatcherProvider.main) {
                // Disabled so a second tap cannot start another change while this one is running.
                model.showViewsInteractive(false)

                try {
                    model.changeOrderTypeIfNeededUseCase.run(
                        merchant,
                        OrderType.PICKUP,
                        newPickupTime
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    messagePresenter.showMessage(R.string.cant_change_order_type)
                } finally {
                    model.showViewsInteractive(true)
                }
            }
        } ?: messagePresenter.showMessage(R.string.cant_change_order_type)
    }
}
