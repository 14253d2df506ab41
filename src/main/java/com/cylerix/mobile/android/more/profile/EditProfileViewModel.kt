package com.cylerix.mobile.android.more.profile

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.common.profile.BaseProfileViewModel
import com.cylerix.mobile.android.domain.customer.CustomerRepository
import com.cylerix.mobile.android.utilities.dispacher.DefaultDispatcherProviderImpl
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.validator.PhoneNumberNormalizer

/**
 * Only analyticsTracker is kept here; the other dependencies go to BaseProfileViewModel. Callers
 * may omit the dispatcher provider to get the default one.
 */
class EditProfileViewModel(
    private val analyticsTracker: AnalyticsTracker,
    phoneNumberNormalizer: PhoneNumberNormalizer,
    getProfileUseCase: GetProfileUseCase,
    customerRepository: CustomerRepository,
    dispatcherProvider: DispatcherProvider = DefaultDispatcherProviderImpl()
) : BaseProfileViewModel(
    phoneNumberNormalizer,
    getProfileUseCase,
    customerRepository,
    dispatcherProvider
)
