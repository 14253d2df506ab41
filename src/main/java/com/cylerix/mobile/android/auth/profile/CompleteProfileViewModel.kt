package com.cylerix.mobile.android.auth.profile

import com.cylerix.mobile.android.auth.profile.navigator.CompleteProfileNavigator
import com.cylerix.mobile.android.common.profile.BaseProfileViewModel
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.more.profile.GetProfileUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.mobile.android.views.message.DialogMessagePresenter
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer

/**
 * Every constructor dependency goes straight to BaseProfileViewModel. This class adds only the
 * finishing action.
 */
class CompleteProfileViewModel(
    phoneNumberNormalizer: PhoneNumberNormalizer,
    getProfileUseCase: GetProfileUseCase,
    customerRepository: CustomerRepository,
    dispatcherProvider: DispatcherProvider,
) : BaseProfileViewModel(
    getProfileUseCase = getProfileUseCase,
    phoneNumberNormalizer = phoneNumberNormalizer,
    customerRepository = customerRepository,
    dispatcherProvider = dispatcherProvider,
) {

    // Action run when the profile is done: opens discovery.
    fun onDoneButtonClicked(navigator: CompleteProfileNavigator): () -> Unit = {
        navigator.goToDiscovery()
    }

    /**
     * Saves the profile; discovery opens only once the update succeeded, a failure is shown by
     * errorPresenter and keeps the screen.
     */
    fun onDoneButtonClicked(navigator: CompleteProfileNavigator, errorPresenter: DialogMessagePresenter) {
        updateCustomer(errorPresenter, onDoneButtonClicked(navigator))
    }
}
