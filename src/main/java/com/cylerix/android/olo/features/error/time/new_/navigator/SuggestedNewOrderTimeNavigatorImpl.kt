/*
 * Carries out both actions by popping the given NavController's back stack.
 */
package com.cylerix.android.olo.features.error.time.new_.navigator

import androidx.navigation.NavController

import com.cylerix.mobile.android.R

internal class SuggestedNewOrderTimeNavigatorImpl(
    private val navController: NavController
) : SuggestedNewOrderTimeNavigator {

    override fun closeDialog() {
        navController.popBackStack()
    }

    override fun goBackToSplash() {
        // Passing false keeps splash itself on the stack, so it becomes the current screen.
        navController.popBackStack(R.id.splash, false)
    }
}
