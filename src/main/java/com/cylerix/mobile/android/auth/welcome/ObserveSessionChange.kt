package com.cylerix.mobile.android.auth.welcome

import com.cylerix.mobile.android.R
import com.cylerix.olo.domain.auth.ProfileCompleteness
import timber.log.Timber

internal suspend fun WelcomeViewModel.observeSessionChange(
    navigator: WelcomeNavigator
) {
    Timber.d("Session changed, hasSession=${sessionRepository.hasSession()}")
    // Without a session there is nothing to route, so the user stays on welcome.
    if (!sessionRepository.hasSession()) {
        return
    }
    when (checkProfileCompletenessUseCase.run()) {
        ProfileCompleteness.PROFILE_COMPLETE -> {
            val currentDestination = navigator.navController.currentDestination

            // A null destination fails this check and falls through to the warning.
            if (currentDestination?.id == R.id.welcomeFragment) {
                // navigate only if the user is still on this screen
                navigator.goToDiscovery()
            } else {
                Timber.w("Trying to navigate from guest welcome to discovery but current screen is ${navigator.navController.currentDestination?.label}; ignoring")
            }
        }
        ProfileCompleteness.PROFILE_INCOMPLETE -> {
            // This navigates regardless of the current screen.
            navigator.goToCompleteProfile()
        }
    }
}
