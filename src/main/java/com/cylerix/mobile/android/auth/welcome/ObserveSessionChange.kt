/*
 * Turns each session change into navigation, but only once the returned flow is collected, since
 * onEach adds work without starting it. Emissions with no stored session are skipped. With a
 * session, the profile completeness result chooses between discovery and profile completion.
 */
package com.cylerix.mobile.android.auth.welcome

import com.cylerix.mobile.android.R
import com.cylerix.mobile.domain.session.Session
import com.cylerix.olo.domain.auth.ProfileCompleteness
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal fun WelcomeViewModel.observeSessionChange(
    navigator: WelcomeNavigator
): Flow<Session?> = sessionRepository.sessionChangesFlow().onEach {
    Timber.d("Session changed, hasSession=${sessionRepository.hasSession()}")
    if (!sessionRepository.hasSession()) {
        return@onEach
    }
    // Only the discovery branch checks that the welcome screen is still current, so an INCOMPLETE
    // result navigates to profile completion from whatever screen is showing.
    when (checkProfileCompletenessUseCase.run()) {
        ProfileCompleteness.COMPLETE -> {
            val currentDestination = navigator.navController.currentDestination

            if (currentDestination?.id == R.id.welcomeFragment) {
                // navigate only if the user is still on this screen
                navigator.goToDiscovery()
            } else {
                Timber.w("Trying to navigate from guest welcome to discovery but current screen is ${navigator.navController.currentDestination?.label}; ignoring")
            }
        }
        ProfileCompleteness.INCOMPLETE -> {
            navigator.goToCompleteProfile()
        }
    }
}
