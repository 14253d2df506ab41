/*
 * Implements the routes with a NavController and passes the email, plus a polling token for legacy
 * login, as Bundle arguments under fixed keys. Going back finishes the whole Activity rather than
 * popping the back stack.
 */
package com.cylerix.olo.ui.auth.account.navigator

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.cylerix.mobile.android.R

class EmailAccountNavigatorImpl(
    private val activity: Activity,
    private val navController: NavController,
) : EmailAccountNavigator {

    override fun navigateBack() {
        activity.finish()
    }

    /**
     * A null email or token still goes into the Bundle under its key.
     */
    override fun navigateToLegacyLogin(email: String?, token: String?) {
        navController.navigate(
            R.id.goToLegacyLogin,
            bundleOf(
                "email" to email,
                "pollingToken" to token,
            ),
        )
    }

    override fun navigateToSignUp(email: String) {
        navController.navigate(
            R.id.goToSignUp,
            bundleOf(
                "email" to email,
            ),
        )
    }

    override fun navigateToPasswordSignIn(email: String) {
        navController.navigate(
            R.id.goToPasswordSignIn,
            bundleOf(
                "email" to email,
            ),
        )
    }
}
