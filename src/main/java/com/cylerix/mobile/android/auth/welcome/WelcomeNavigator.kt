package com.cylerix.mobile.android.auth.welcome

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.cylerix.mobile.android.R
import com.cylerix.olo.ui.auth.AuthNavigator

/**
 * Adds discovery and complete-profile navigation on top of AuthNavigator.
 */
class WelcomeNavigator(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    activity: Activity,
    navController: NavController
) : AuthNavigator(activity, navController) {

    fun goToDiscovery() {
        // Launched in the lifecycle scope so navigation runs on the main thread and is dropped if
        // the lifecycle is destroyed first. It waits until the screen is resumed: a session made
        // in AuthActivity arrives while this activity is stopped, when a fragment transaction
        // would throw.
        lifecycleCoroutineScope.launchWhenResumed {
            navController.navigate(R.id.goToDiscovery, Bundle(), null)
        }
    }

    fun goToCompleteProfile() {
        lifecycleCoroutineScope.launchWhenResumed {
            navController.navigate(R.id.goToCompleteProfile, Bundle(), null)
        }
    }
}
