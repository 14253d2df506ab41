package com.cylerix.android.olo.features.checkout.customer

import com.cylerix.mobile.domain.payment.PaymentType
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Runs only once a session exists. The form is locked, and recoverObserveSessionChange unlocks it.
 */
internal fun handleSessionChanged(model: GuestCustomerCheckoutViewModel, navigator: GuestCustomerCheckoutNavigator) {
    Timber.d("Session changed, hasSession=${model.sessionRepository.hasSession()}")
    if (model.sessionRepository.hasSession()) {
        model._viewState.value = model._viewState.value?.copy(interactive = false)
        // Runs in the application scope so the update outlives this screen. Navigation below does
        // not wait for it.
        model.applicationCoroutineScope.async {
            model.updateOrderContactInfoUseCase.run()
        }.start()
        navigator.goToPaymentDetails(PaymentType.CARD)
    }
}
