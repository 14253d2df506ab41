/*
 * Records a membership-add analytics event tagged "business_preview", then asks the repository to
 * join the merchant. Any exception from either step is logged and shown to the user as an error
 * message.
 */
package com.cylerix.mobile.android.discovery

import com.cylerix.consumer.domain.MembershipAddEvent
import com.cylerix.mobile.android.persistence.Merchant
import com.cylerix.mobile.android.views.message.MessagePresenter

import com.cylerix.mobile.android.R

import timber.log.Timber

internal suspend fun joinMerchantClicked(
    model: DiscoveryViewModel,
    merchant: Merchant,
    presenter: MessagePresenter
) {
    try {
        model.analyticsTracker.trackEvent(MembershipAddEvent("business_preview"))
        model.merchantRepository.joinMerchant(merchant.id)
    } catch (e: Exception) {
        Timber.w(e, "Can't join merchant")
        presenter.showMessage(R.string.error_joining_merchant)
    }
}
