/*
 * Applies a pickup time chosen on the summary screen. A concrete time is used as is, while null
 * means ASAP and asks the use case for the merchant's next ASAP pickup time. The result becomes
 * the view model's selected time, and the time line of the view state is reformatted for it.
 */
package com.cylerix.android.olo.features.checkout.summary.pickup

import androidx.lifecycle.viewModelScope
import com.cylerix.mobile.domain.merchant.Merchant
import com.cylerix.mobile.domain.order.OrderTime
import com.cylerix.mobile.domain.order.OrderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.ZonedDateTime

internal class OnPickupTimeClicked(
    private val model: CheckoutPickupSummaryViewModel,
    private val selectedMerchant: Merchant,
) : (ZonedDateTime?) -> Unit {
    override fun invoke(selectedTime: ZonedDateTime?) {
        model.viewModelScope.launch(model.dispatcherProvider.main) {
            model.showViewsInteractive(false)

            val time = if (selectedTime != null) {
                // A picked time is not ASAP, and both its real and its displayed time are that
                // same value.
                OrderTime(false, selectedTime, selectedTime)
            } else {
                try {
                    model.getAsapTimeForOrderUseCase.run(
                        selectedMerchant.merchantId,
                        OrderType.PICKUP
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On any other failure the views are unblocked and the selected time stays as
                    // it was.
                    Timber.e(e, "ASAP time lookup failed")
                    model.showViewsInteractive(true)
                    return@launch
                }
            }

            Timber.d("Time selected: $time, isAsap=${selectedTime == null}")
            // The ASAP flag comes from whether a time was picked, not from the returned OrderTime;
            // only that OrderTime's dateTime and displayDateTime are kept.
            model.selectedOrderTime =
                OrderTime(selectedTime == null, time.dateTime, time.displayDateTime)

            // Only orderTimeEstimation changes; requireNotNull holds as long as the state keeps
            // the default value it was created with or a copy of it.
            model._viewState.value = requireNotNull(model._viewState.value).copy(
                orderTimeEstimation = model.orderTimeFormatter.format(
                    selectedTime == null, time.displayDateTime, OrderType.PICKUP, selectedMerchant
                )
            )

            model.showViewsInteractive(true)
        }
    }
}
