package com.cylerix.mobile.android.merchant.details

import androidx.lifecycle.viewModelScope

import com.cylerix.consumer.domain.MembershipAddEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.MessagePresenter

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Handles the join button: records an analytics event, shows progress and asks the repository to
 * join merchantId. On any Exception it logs the error and shows a message.
 */
fun MerchantDetailsViewModel.onJoinMerchantClicked(messagePresenter: MessagePresenter) {
    // viewModelScope runs on the main thread, so LiveData value can be set directly here.
    viewModelScope.launch {
        try {
            analyticsTracker.trackEvent(MembershipAddEvent("business_profile"))
            _joinMerchantProgress.value = true
            merchantRepository.joinMerchant(merchantId)
        } catch (e: Exception) {
            Timber.w(e, "Can't join merchant")
            messagePresenter.showMessage(R.string.error_joining_merchant)
        } finally {
            // Runs after success or failure, so the progress indicator is cleared either way.
            _joinMerchantProgress.value = false
        }
    }
}
