/*
 * Closes the dialog by popping the back stack and dials by starting an activity from the given
 * Activity.
 */
package com.cylerix.android.olo.features.error

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController

class OrderMaximumReachedNavigatorImpl(
    private val navController: NavController,
    private val activity: Activity,
) : OrderMaximumReachedNavigator {

    override fun closeDialog() {
        navController.popBackStack()
    }

    override fun openPhoneApp(phoneNumber: String) {
        // ACTION_VIEW on a tel: URI opens a phone app with the number filled in; it does not place
        // the call.
        with(Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))) {
            activity.startActivity(this)
        }
    }
}
