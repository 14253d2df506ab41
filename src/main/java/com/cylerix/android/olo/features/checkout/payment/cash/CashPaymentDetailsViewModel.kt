/*
 * Records cash as the order's payment method, then goes back through the navigator that the
 * fragment passes in. The work runs in viewModelScope on the main dispatcher, so it is cancelled
 * when the view model is cleared.
 */
package com.cylerix.android.olo.features.checkout.payment.cash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylerix.android.olo.features.checkout.payment.PaymentDetailsNavigator
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.MessagePresenter
import com.cylerix.mobile.domain.payment.PaymentMethod
import com.cylerix.mobile.domain.usecase.order.payment.SetOrderPaymentMethodUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CashPaymentDetailsViewModel(
    val setOrderPaymentMethodUseCase: SetOrderPaymentMethodUseCase,
    val dispatcherProvider: DispatcherProvider
): ViewModel() {

    fun onContinueButtonClicked(navigator: PaymentDetailsNavigator, messagePresenter: MessagePresenter) {
        // A failed update shows an error and keeps the user on this screen
        viewModelScope.launch(dispatcherProvider.main + CoroutineExceptionHandler { _, _ ->
            messagePresenter.showMessage(R.string.error_cant_update_payment_method)
        }) {
            // goBack is reached only if run returns normally; an exception skips it and goes to
            // the handler above.
            setOrderPaymentMethodUseCase.run(PaymentMethod.Cash)
            navigator.goBack()
        }
    }
}
