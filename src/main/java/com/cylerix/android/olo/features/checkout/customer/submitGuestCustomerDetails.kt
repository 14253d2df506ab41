package com.cylerix.android.olo.features.checkout.customer

import android.os.Bundle
import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.order.ContactInfo
import com.cylerix.mobile.domain.payment.PaymentType
import com.cylerix.olo.domain.auth.Credentials
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first

/**
 * Steps run in order: stop session observation, lock the form, save contact info, optionally
 * create the account, then navigate. Any exception propagates after the finally block.
 */
internal suspend fun submitGuestCustomerDetails(
    model: GuestCustomerCheckoutViewModel,
    firstName: String,
    lastName: String,
    email: String,
    combinedPhoneNumber: String,
    joinEnabled: Boolean,
    password: String,
    navigator: GuestCustomerCheckoutNavigator,
) {
    // Set once the account is created at a merchant with loyalty
    var showLoyaltyWelcome = false
    try {
        // Cancelled first, so a session change during this submission does not also run
        // handleSessionChanged. Its cleanup completes before the form is locked.
        model.observeSessionChangedJob?.cancelAndJoin()
        model._viewState.value = model._viewState.value?.copy(viewInteractive = false)
        // Saved before account creation. If creating the account fails, the order keeps this
        // contact info.
        model.updateOrderContactInfoUseCase.run(
            ContactInfo(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = combinedPhoneNumber
            )
        )

        if (joinEnabled) {
            model.createAccountUseCase.run(
                credentials = Credentials(
                    email = email,
                    password = password
                )
            )
            // The name is joined with one space, e.g. "Jo" and "Li" give "Jo Li".
            model.customerRepository.updateCustomer(
                customerName = "$firstName $lastName",
                phoneNumber = combinedPhoneNumber,
                emailAddress = null
            )

            val merchant = model.merchantRepository
                .getMerchantDetails(merchantId = model.observeOrderUseCase.flow.first().order.merchantId)
                .first()

            showLoyaltyWelcome = merchant.loyaltyEnabled
        }

        navigator.goToPaymentDetails(PaymentType.CARD)
        // The loyalty welcome is navigated to after payment details, so "Got it" returns there.
        // Both navigations wait for a started screen and run in this order.
        if (showLoyaltyWelcome) {
            navigator.lifecycleCoroutineScope.launchWhenStarted {
                navigator.navController.navigate(
                    R.id.goToLoyaltySignUpWelcome,
                    Bundle(),
                    null
                )
            }
        }
    } finally {
        // Views become interactive again whether the submission succeeded or failed
        model._viewState.value = model._viewState.value?.copy(viewInteractive = true)
    }
}
