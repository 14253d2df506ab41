/*
 * Reacts to a session emission. When a session exists, it locks the form and starts the
 * contact-info update in the application scope, which outlives this view model. It then goes to
 * payment, and at a loyalty merchant it queues the welcome-back screen for when the screen is
 * started. With no session it only logs.
 */
package com.cylerix.android.olo.features.checkout.customer

import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.mobile.android.R
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun handleSessionChanged(model: GuestCustomerCheckoutViewModel, navigator: GuestCustomerCheckoutNavigator) {
    Timber.d("Session changed, hasSession=${model.sessionRepository.hasSession()}")
    if (model.sessionRepository.hasSession()) {
        model._viewState.value = model._viewState.value?.copy(viewInteractive = false)
        // This is not awaited, so navigation goes ahead at once and a failure of the update is not
        // seen here.
        model.applicationCoroutineScope.async {
            model.updateOrderContactInfoUseCase.run()
        }.start()
        navigator.goToPaymentDetails(PaymentType.CARD)

        // A returning member who signed in is welcomed back above payment details, once the
        // payment navigation has run.
        val merchant = model.merchantRepository
            .getMerchantDetails(merchantId = model.observeOrderUseCase.flow.first().order.merchantId)
            .first()
        if (merchant.loyaltyEnabled) {
            navigator.lifecycleCoroutineScope.launchWhenStarted {
                navigator.navController.navigate(R.id.loyaltyWelcomeBack)
            }
        }
    }
}
