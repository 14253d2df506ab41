/*
 * Logs the user out after they confirm. On the main dispatcher it runs the logout use case,
 * records an analytics event and then navigates to the welcome destination.
 */
package com.cylerix.mobile.android.more

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.analytics.LogoutEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.utilities.dispacher.DispatcherProvider
import com.cylerix.olo.domain.auth.LogoutUseCase
import kotlinx.coroutines.launch

class LogoutViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    fun onPositiveButtonClicked(navController: NavController) {
        // The steps run in order in one coroutine, so if run() throws, tracking and navigation are
        // skipped. Clearing the view model cancels the whole sequence.
        viewModelScope.launch(dispatcherProvider.main) {
            logoutUseCase.run()
            analyticsTracker.trackEvent(LogoutEvent)
            navController.navigate(R.id.goToWelcome, Bundle())
        }
    }

    fun onNegativeButtonClicked() {
        // Nothing to do; the dialog dismisses itself.
    }

}
