/*
 * Carries out each action on a NavController, using navigation action ids with empty arguments.
 */
package com.cylerix.mobile.android.auth.profile.navigator

import android.os.Bundle
import androidx.navigation.NavController
import com.cylerix.mobile.android.R

class CompleteProfileNavigatorImpl(private val navController: NavController) : CompleteProfileNavigator {
    override fun goToDiscovery() {
        navController.navigate(R.id.goToDiscovery, Bundle(), null)
    }

    override fun dismissSkipDialog() {
        // Pops whatever destination is on top, so it closes the skip dialog only when called while
        // that dialog is shown.
        navController.popBackStack()
    }

    override fun showSkipConfirmationDialog() {
        navController.navigate(R.id.showSkipConfirmationDialog, Bundle(), null)
    }
}
