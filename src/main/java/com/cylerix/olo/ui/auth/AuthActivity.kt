/*
 * Hosts the sign-in navigation graph and sends each new intent it receives into that graph as a
 * deep link.
 */
package com.cylerix.olo.ui.auth

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.cylerix.mobile.android.R
import timber.log.Timber

class AuthActivity : AppCompatActivity(R.layout.activity_auth) {

    override fun onNewIntent(intent: Intent) {
        // Mask out the `FLAG_ACTIVITY_NEW_TASK` flag
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        // Mask out the `FLAG_ACTIVITY_CLEAR_TASK` flag
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK.inv()

        // The flags are cleared before the intent reaches the nav controller, so handleDeepLink
        // navigates within the current task instead of treating the link as a new task.
        super.onNewIntent(intent)
        Timber.d("onNewIntent ${intent.dataString}")

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        // If the host fragment is not found, the deep link is ignored.
        navHostFragment?.findNavController()?.handleDeepLink(intent)
    }
}
