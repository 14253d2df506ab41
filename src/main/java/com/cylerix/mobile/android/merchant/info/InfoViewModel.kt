/*
 * Backs the merchant info screen with its loaded data, phone-number navigation and a flag for
 * whether the hours section is expanded. It also logs a screen view when it is created.
 */
package com.cylerix.mobile.android.merchant.info

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.navigation.NavController

import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.analytics.BusinessProfileInfoScreen
import com.cylerix.mobile.android.merchant.info.data.InfoViewState
import com.cylerix.mobile.android.merchant.info.usecase.GetInfoDataUseCase
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider

class InfoViewModel(
    val merchantId: String,
    private val getInfoDataUseCase: GetInfoDataUseCase,
    analyticsTracker: AnalyticsTracker,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The liveData builder runs the use case on the io dispatcher only after this LiveData gains
     * an active observer, then emits its single result.
     */
    val infoState: LiveData<InfoViewState> = liveData(dispatcherProvider.io) {
        emit(getInfoDataUseCase.run(merchantId))
    }

    /**
     * Starts collapsed; it is internal rather than private, so code in this module can toggle it
     * while observers get only the read-only view.
     */
    internal val _isHoursContainerExpanded = MutableLiveData(false)
    val isHoursContainerExpanded: LiveData<Boolean> = _isHoursContainerExpanded

    fun onPhoneNumberClicked(navController: NavController, number: String?) {
        // A null number is ignored and no dialer navigation happens.
        number?.let {
            navController.navigate(R.id.showDialer, bundleOf("phoneNumber" to it))
        }
    }

    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not log the screen again.
     */
    init {
        analyticsTracker.trackScreen(BusinessProfileInfoScreen)
    }
}
